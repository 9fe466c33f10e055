package app.activities.listeners;

import android.app.ProgressDialog;

import in.peldeto.onlineexam.Activities.Home;

public final class HomeErrorListener implements c.a.b.q.a {
    public final Home home;

    @Override
    public final void a(c.a.b.v error) {
        Home activity = this.home;
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public HomeErrorListener(Home activity) {
        this.home = activity;
    }
}
