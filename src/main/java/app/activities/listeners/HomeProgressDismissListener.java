/*
 * Volley error callback that closes the Home activity's progress dialog when a request fails,
 * reading the dialog from the activity at call time.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.Home;

public final class HomeProgressDismissListener implements com.android.volley.Response.ErrorListener {
    public final Home activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Skipped when no dialog was created or it is already hidden; an IllegalStateException
        // from dismiss is only printed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public HomeProgressDismissListener(Home activity) {
        this.activity = activity;
    }
}
