/*
 * Empty click handler, shared as the "Dismiss" action for an "error" or "[]" login reply.
 */
package app.activities.listeners;

import android.view.View;

public final class LoginViewNoOpListenerTwo implements View.OnClickListener {
    public static final LoginViewNoOpListenerTwo instance = new LoginViewNoOpListenerTwo();

    @Override
    public final void onClick(View v) {
    }
}
