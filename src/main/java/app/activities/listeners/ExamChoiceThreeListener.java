package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceThreeListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        examActivity.radio1Button.setChecked(false);
        examActivity.radio2Button.setChecked(false);
        examActivity.radio4Button.setChecked(false);
        examActivity.radio3Button.setChecked(true);
    }

    public ExamChoiceThreeListener(ExamActivity activity) {
        this.activity = activity;
    }
}
