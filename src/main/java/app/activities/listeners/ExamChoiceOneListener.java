package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceOneListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        examActivity.optionTwo.setChecked(false);
        examActivity.optionThree.setChecked(false);
        examActivity.optionFour.setChecked(false);
        examActivity.optionOne.setChecked(true);
    }

    public ExamChoiceOneListener(ExamActivity activity) {
        this.activity = activity;
    }
}
