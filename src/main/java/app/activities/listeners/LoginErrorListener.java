package app.activities.listeners;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.LoginActivity;

import java.io.UnsupportedEncodingException;

/**
 * Shows the server's error body for login failures of type c.a.b.t. Any other error only closes
 * the dialog.
 */
public final class LoginErrorListener implements c.a.b.q.a {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.b.v error) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Without a response body there is no text to show, so only the dialog is closed.
        c.a.b.l response = error.b;
        if (error instanceof c.a.b.t && response != null) {
            try {


                // An unknown charset name throws UnsupportedEncodingException. That case is logged
                // and no snackbar appears.
                String res = new String(response.a, b.h.b.f.W(response.b, "utf-8"));

                Snackbar.j(this.activity.parentLayout, res, 0).l();

            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
