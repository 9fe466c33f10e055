package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceThreeListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        examActivity.optionOne.setChecked(false);
        examActivity.optionTwo.setChecked(false);
        examActivity.optionFour.setChecked(false);
        examActivity.optionThree.setChecked(true);
    }

    public ExamChoiceThreeListener(ExamActivity activity) {
        this.activity = activity;
    }
}
