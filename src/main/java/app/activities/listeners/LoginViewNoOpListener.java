/*
 * Empty click handler, shared as the "Dismiss" action when a login reply fails to parse.
 */
package app.activities.listeners;

import android.view.View;

public final class LoginViewNoOpListener implements View.OnClickListener {
    public static final LoginViewNoOpListener instance = new LoginViewNoOpListener();

    @Override
    public final void onClick(View v) {
    }
}
