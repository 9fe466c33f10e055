/*
 * On click, stores the drawable of choice2ImageView in answerDrawable and passes that same
 * drawable to showImageDialog.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamImageListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        activity.showImageDialog(activity.answerDrawable = activity.choice2ImageView.getDrawable());
    }

    public ExamImageListener(ExamActivity activity) {
        this.activity = activity;
    }
}
