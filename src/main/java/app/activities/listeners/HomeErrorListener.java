/*
 * Volley error callback for the dashboard request. It closes Home's progress dialog if it exists
 * and is showing, and catches and logs an IllegalStateException from dismiss; nothing else is
 * done.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.Home;

public final class HomeErrorListener implements com.android.volley.Response.ErrorListener {
    public final Home home;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (home.progressDialog != null && home.progressDialog.isShowing()) {
            try {
                home.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public HomeErrorListener(Home activity) {
        this.home = activity;
    }
}
