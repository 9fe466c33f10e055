/*
 * Opens the store details page for the running app's own package when the dialog button is
 * clicked; the dialog and the button index are ignored.
 */
package app.activities.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import in.peldeto.onlineexam.Activities.Home;

/**
 * "Update Now" of the update dialog: opens this app's store page.
 */
public final class HomeUpdateListener implements DialogInterface.OnClickListener {
    public final Home home;

    public HomeUpdateListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.home.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.home.getPackageName())));
    }
}
