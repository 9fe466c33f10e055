/*
 * Handles the login button. It reads and trims both fields, hides the keyboard and validates the
 * input. When a network is up, it posts the credentials on a new Volley queue behind a
 * non-cancelable progress dialog. LoginResponseListener or LoginErrorListener dismiss that dialog,
 * and LoginQueueFinishListener clears and stops the queue once the request ends.
 */
package app.activities.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.LoginActivity;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.username = this.activity.usernameField.getText().toString().trim();
        this.activity.password = this.activity.passwordField.getText().toString().trim();

        // closes keyboard on click of button
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.parentLayout.getWindowToken(), 0);

        // Every failing field is flagged at once, and the password gets a single message, with the
        // empty check taking precedence over length. For example, user id "s1" with password
        // "abc12" (5 characters) fails only the length check.
        if (this.activity.username.isEmpty() || this.activity.password.isEmpty() || this.activity.password.length() < 6) {
            if (this.activity.username.isEmpty()) {
                this.activity.usernameField.setError("Invaild User Id");
            }
            if (this.activity.password.isEmpty()) {
                this.activity.passwordField.setError("Invaild Password");
            } else if (this.activity.password.length() < 6) {
                this.activity.passwordField.setError("The password must be at least 6 characters");
            }
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            // The state is 1 only when there is an active network that reports both connected and
            // available; a null NetworkInfo, meaning no active network, gives 0.
            this.activity.networkState = (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) ? 1 : 0;

            if (this.activity.networkState == 1) {
                // Show Progress dialog
                this.activity.progressDialog = ProgressDialog.show(this.activity, "Please Wait",
                        "Please Wait", false, false);

                // Each tap builds its own queue on a HurlStack, and the user id is sent as
                // LoginRequest's "contact" parameter.
                com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity, new com.android.volley.toolbox.HurlStack());
                com.android.volley.Request request = new LoginRequest(this.activity, com.android.volley.Request.Method.POST, this.activity.loginUrl, new LoginResponseListener(this.activity), new LoginErrorListener(this.activity), this.activity.username, this.activity.password);
                queue.add(request);
                request.setRetryPolicy(new LoginRetryPolicy(this.activity));
                // The finish listener stops this queue once its request ends, so queues made by
                // repeated taps do not keep running.
                queue.addRequestFinishedListener(new LoginQueueFinishListener(queue));
            } else {
                Snackbar.make(this.activity.parentLayout, "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
            }
        }

    }
}
