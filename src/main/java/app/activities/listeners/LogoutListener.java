/*
 * Logs the user out when the dialog's button is pressed. It wipes the saved user preferences and
 * restarts at LoginActivity in a new task, closing Home and the activities below it in the same
 * affinity.
 */
package app.activities.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

public final class LogoutListener implements DialogInterface.OnClickListener {
    public final Home home;

    public LogoutListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Clearing "user_info" removes every saved key, including the "loggedin" flag.
        SharedPreferences preferences = this.home.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        // NEW_TASK with CLEAR_TASK empties the task before LoginActivity starts, so Back cannot
        // return to Home after logout.
        Intent intent = new Intent(this.home, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.home.startActivity(intent);
        this.home.finishAffinity();
        this.home.finish();
    }
}
