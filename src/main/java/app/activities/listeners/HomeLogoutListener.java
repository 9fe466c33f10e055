package app.activities.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

public final class HomeLogoutListener implements DialogInterface.OnClickListener {
    public final Home home;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.home;
        SharedPreferences.Editor editor = activity.getSharedPreferences("user_info", 0).edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(32768);
        activity.startActivity(intent);
        activity.finishAffinity();
        activity.finish();
    }

    public HomeLogoutListener(Home activity) {
        this.home = activity;
    }
}
