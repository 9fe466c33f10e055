/*
 * Runs when the submit confirmation is accepted. Unless the option type is "2", it records the
 * checked radio button as the answer to the current question. It then submits the exam when the
 * network state is 1, or shows a snackbar otherwise.
 */
package app.activities.listeners;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.R;

public final class ExamSubmitListener2 implements DialogInterface.OnClickListener {
    public final ExamActivity activity;

    public ExamSubmitListener2(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The answer code is the button's position, "1" to "4", written against currentOrderId;
        // when no button is checked, no answer is written.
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

        if (activity.getNetworkState() == 1) {
            activity.submitExam();

        } else {
            Snackbar.make(activity.findViewById(R.id.parent22), "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
        }

    }
}
