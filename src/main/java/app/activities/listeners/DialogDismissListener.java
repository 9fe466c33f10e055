package app.activities.listeners;

import android.content.DialogInterface;

import in.peldeto.onlineexam.Activities.Home;

/**
 * Stateless shared instance; whichever button is pressed, the dialog is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int pos = Home.NONE;
        dialog.dismiss();
    }
}
