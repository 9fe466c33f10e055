/*
 * Dialog button handler that closes the dialog it is called for, whichever button was pressed; one
 * stateless shared instance serves every caller.
 */
package app.activities.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
