/*
 * Opens the image dialog for the picture in choice1ImageView, first storing its drawable in the
 * activity's answerDrawable field and then passing that same drawable to showImageDialog.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamImageThreeListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamImageThreeListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.answerDrawable = this.activity.choice1ImageView.getDrawable();
        this.activity.showImageDialog(this.activity.answerDrawable);
    }
}
