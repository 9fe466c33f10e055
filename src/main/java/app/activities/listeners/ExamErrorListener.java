package app.activities.listeners;

import android.app.ProgressDialog;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamErrorListener implements com.android.volley.Response.ErrorListener {
    public final ExamActivity activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ExamActivity examActivity = this.activity;
        ProgressDialog dialog = examActivity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                examActivity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public ExamErrorListener(ExamActivity activity) {
        this.activity = activity;
    }
}
