/*
 * Makes radio2Button the only checked option by clearing the other three first, which keeps the
 * four buttons exclusive by hand. ExamSubmitListener2 later records a checked radio2Button as
 * answer "2".
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class OptionTwoSelectListener implements View.OnClickListener {
    public final ExamActivity activity;

    public OptionTwoSelectListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.radio1Button.setChecked(false);
        this.activity.radio3Button.setChecked(false);
        this.activity.radio4Button.setChecked(false);
        this.activity.radio2Button.setChecked(true);
    }

}
