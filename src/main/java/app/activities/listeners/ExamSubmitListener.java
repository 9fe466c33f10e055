package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamSubmitListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        ExamActivity examActivity = this.activity;
        if (!examActivity.questionType.equalsIgnoreCase("2")) {
            if (examActivity.optionOne.isChecked()) {
                examActivity.dbHelper.saveAnswer(examActivity.orderId, "1");
            }
            if (examActivity.optionTwo.isChecked()) {
                examActivity.dbHelper.saveAnswer(examActivity.orderId, "2");
            }
            if (examActivity.optionThree.isChecked()) {
                examActivity.dbHelper.saveAnswer(examActivity.orderId, "3");
            }
            if (examActivity.optionFour.isChecked()) {
                examActivity.dbHelper.saveAnswer(examActivity.orderId, "4");
            }
        }
        String nextOrderId = examActivity.nextOrderId = String.valueOf(Integer.parseInt(examActivity.orderId) + 1);
        examActivity.prefsEditor.putString("next_order_id", nextOrderId);
        examActivity.prefsEditor.apply();
        examActivity.dbHelper.db.close();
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
