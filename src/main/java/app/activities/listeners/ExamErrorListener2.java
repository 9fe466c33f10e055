/*
 * Closes the progress dialog when an exam request fails and does nothing else. The
 * IllegalStateException catch covers a dismiss the window no longer accepts, and the error itself
 * is neither shown nor logged.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamErrorListener2 implements com.android.volley.Response.ErrorListener {
    public final ExamActivity activity;

    public ExamErrorListener2(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }
}
