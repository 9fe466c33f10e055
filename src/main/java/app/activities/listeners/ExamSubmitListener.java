package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamSubmitListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        if (!examActivity.optionType.equalsIgnoreCase("2")) {
            if (examActivity.radio1Button.isChecked()) {
                examActivity.databaseHelper.updateAnswer(examActivity.currentOrderId, "1");
            }
            if (examActivity.radio2Button.isChecked()) {
                examActivity.databaseHelper.updateAnswer(examActivity.currentOrderId, "2");
            }
            if (examActivity.radio3Button.isChecked()) {
                examActivity.databaseHelper.updateAnswer(examActivity.currentOrderId, "3");
            }
            if (examActivity.radio4Button.isChecked()) {
                examActivity.databaseHelper.updateAnswer(examActivity.currentOrderId, "4");
            }
        }
        String nextOrderId = examActivity.nextOrderId = String.valueOf(Integer.parseInt(examActivity.currentOrderId) + 1);
        examActivity.prefsEditor.putString("next_order_id", nextOrderId);
        examActivity.prefsEditor.apply();
        examActivity.databaseHelper.database.close();
        // Reload the activity for the next question
        examActivity.finish();
        examActivity.overridePendingTransition(0, 0);
        examActivity.startActivity(examActivity.getIntent());
        examActivity.overridePendingTransition(0, 0);
    }

    public ExamSubmitListener(ExamActivity activity) {
        this.activity = activity;
    }
}
