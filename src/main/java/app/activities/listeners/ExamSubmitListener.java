/*
 * Saves the current answer and moves the exam to the next question. It writes the checked radio
 * button's number for currentOrderId, stores the next order id in preferences, then restarts the
 * activity with its own intent.
 */
package app.activities.listeners;

import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamSubmitListener implements View.OnClickListener {
    public final ExamActivity activity;

    @Override
    public final void onClick(View view) {
        // When optionType is "2", in any case, no radio answer is saved here, but the order still
        // advances.
        if (!activity.optionType.equalsIgnoreCase("2")) {
            if (activity.radio1Button.isChecked()) {
                activity.databaseHelper.updateAnswer(activity.currentOrderId, "1");
            }
            if (activity.radio2Button.isChecked()) {
                activity.databaseHelper.updateAnswer(activity.currentOrderId, "2");
            }
            if (activity.radio3Button.isChecked()) {
                activity.databaseHelper.updateAnswer(activity.currentOrderId, "3");
            }
            if (activity.radio4Button.isChecked()) {
                activity.databaseHelper.updateAnswer(activity.currentOrderId, "4");
            }
        }
        // currentOrderId must be a decimal integer or parseInt throws; for example "4" becomes
        // "5".
        activity.nextOrderId = String.valueOf(Integer.parseInt(activity.currentOrderId) + 1);
        activity.prefsEditor.putString("next_order_id", activity.nextOrderId);
        activity.prefsEditor.apply();
        activity.databaseHelper.database.close();
        // Reload the activity for the next question
        activity.finish();
        // Transitions are set to 0, 0 around both the finish and the restart, so the reload shows
        // no animation.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }

    public ExamSubmitListener(ExamActivity activity) {
        this.activity = activity;
    }
}
