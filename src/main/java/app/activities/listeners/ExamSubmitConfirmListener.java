/*
 * Asks for confirmation before an exam is submitted. "yes" hands off to ExamSubmitListener2, which
 * saves the selected option and submits, while "No" only closes the dialog through the shared
 * ExamDismissListener. Any exception while building or showing the dialog is printed, and the tap
 * then has no effect.
 */
package app.activities.listeners;

import android.app.AlertDialog;
import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamSubmitConfirmListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamSubmitConfirmListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage("Are you sure, You Want To Submit The Exam");
            alertDialog.setPositiveButton("yes",
                    new ExamSubmitListener2(activity));
            alertDialog.setNegativeButton("No", ExamDismissListener.instance);
            alertDialog.create().show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
