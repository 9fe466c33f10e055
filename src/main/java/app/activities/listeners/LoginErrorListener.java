/*
 * Closes the login progress dialog on every failed login request before deciding whether to show
 * anything. The body text goes into the snackbar raw, without any parsing.
 */
package app.activities.listeners;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.LoginActivity;

import java.io.UnsupportedEncodingException;

/**
 * Shows the server's error body for login failures of type com.android.volley.ServerError. Any other error only closes
 * the dialog.
 */
public final class LoginErrorListener implements com.android.volley.Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // networkResponse can be null when no reply arrived, and the null check guards against
        // that before the body is read.
        com.android.volley.NetworkResponse response = error.networkResponse;
        if (error instanceof com.android.volley.ServerError && response != null) {
            try {


                // The charset comes from the Content-Type header's charset parameter, falling back
                // to utf-8 when none is named. An unknown name throws
                // UnsupportedEncodingException, and then nothing is shown.
                String res = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers, "utf-8"));

                Snackbar.make(this.activity.parentLayout, res, Snackbar.LENGTH_LONG).show();

            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }
        }
    }
}
