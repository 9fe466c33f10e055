/*
 * Closes the dialog whose button was pressed and does nothing else; one static instance is shared
 * by all callers.
 */
package app.activities.listeners;

import android.content.DialogInterface;

public final class HomeAlertDismissListener implements DialogInterface.OnClickListener {
    public static final HomeAlertDismissListener instance = new HomeAlertDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
