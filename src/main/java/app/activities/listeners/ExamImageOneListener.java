/*
 * Opens the image dialog for the picture in choice3ImageView, first storing its drawable in the
 * activity's answerDrawable field and then passing that same drawable to showImageDialog.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamImageOneListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamImageOneListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.answerDrawable = this.activity.choice3ImageView.getDrawable();
        this.activity.showImageDialog(this.activity.answerDrawable);
    }

}
