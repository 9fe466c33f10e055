/*
 * Dismisses the dialog on any button press; callers share the one static instance instead of
 * creating their own.
 */
package app.activities.listeners;

import android.content.DialogInterface;

public final class HomeDismissListener implements DialogInterface.OnClickListener {
    public static final HomeDismissListener instance = new HomeDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
