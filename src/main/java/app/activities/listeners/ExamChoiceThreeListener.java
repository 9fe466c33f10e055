/*
 * Makes choice three the only selected answer on the exam screen: it clears radio buttons 1, 2 and
 * 4, then checks button 3, whatever was checked before.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceThreeListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        activity.radio1Button.setChecked(false);
        activity.radio2Button.setChecked(false);
        activity.radio4Button.setChecked(false);
        activity.radio3Button.setChecked(true);
    }

    public ExamChoiceThreeListener(ExamActivity activity) {
        this.activity = activity;
    }
}
