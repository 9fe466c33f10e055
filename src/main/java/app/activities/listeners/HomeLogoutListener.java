/*
 * Dialog button handler that logs the user out. It clears the user_info preferences, starts
 * LoginActivity in a fresh task, and closes Home and the other activities of its task.
 */
package app.activities.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

public final class HomeLogoutListener implements DialogInterface.OnClickListener {
    public final Home home;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor editor = home.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(home, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK makes login the task's only activity, and NO_HISTORY
        // keeps it off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        home.startActivity(intent);
        home.finishAffinity();
        home.finish();
    }

    public HomeLogoutListener(Home activity) {
        this.home = activity;
    }
}
