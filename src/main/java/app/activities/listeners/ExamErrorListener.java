/*
 * Volley error callback for exam requests that only closes the activity's progress dialog, if it
 * exists and is showing; the error itself is not reported.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamErrorListener implements com.android.volley.Response.ErrorListener {
    public final ExamActivity activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            // An IllegalStateException from dismiss is caught and its stack trace printed, so this
            // callback never throws it.
            try {
                activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public ExamErrorListener(ExamActivity activity) {
        this.activity = activity;
    }
}
