/*
 * Makes choice one the only selected answer on the exam screen: it clears radio buttons 2, 3 and
 * 4, then checks button 1, whatever was checked before.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceOneListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        activity.radio2Button.setChecked(false);
        activity.radio3Button.setChecked(false);
        activity.radio4Button.setChecked(false);
        activity.radio1Button.setChecked(true);
    }

    public ExamChoiceOneListener(ExamActivity activity) {
        this.activity = activity;
    }
}
