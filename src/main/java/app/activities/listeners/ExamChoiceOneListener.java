package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamChoiceOneListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        examActivity.radio2Button.setChecked(false);
        examActivity.radio3Button.setChecked(false);
        examActivity.radio4Button.setChecked(false);
        examActivity.radio1Button.setChecked(true);
    }

    public ExamChoiceOneListener(ExamActivity activity) {
        this.activity = activity;
    }
}
