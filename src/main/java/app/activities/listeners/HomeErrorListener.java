package app.activities.listeners;

import android.app.ProgressDialog;

import in.peldeto.onlineexam.Activities.Home;

public final class HomeErrorListener implements com.android.volley.Response.ErrorListener {
    public final Home home;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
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
