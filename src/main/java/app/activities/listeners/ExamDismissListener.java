/*
 * Closes the dialog on any button press; one shared static instance serves every dialog that uses
 * it.
 */
package app.activities.listeners;

import android.content.DialogInterface;

public final class ExamDismissListener implements DialogInterface.OnClickListener {
    public static final ExamDismissListener instance = new ExamDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
