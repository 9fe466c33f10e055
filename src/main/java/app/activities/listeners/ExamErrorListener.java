package app.activities.listeners;

import android.app.ProgressDialog;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamErrorListener implements c.a.b.q.a {
    public final ExamActivity activity;

    @Override
    public final void a(c.a.b.v error) {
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
