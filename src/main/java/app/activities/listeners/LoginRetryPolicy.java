package app.activities.listeners;

import in.peldeto.onlineexam.Activities.LoginActivity;

/**
 * Returns fixed values, and retry ignores every error it is given.
 */
public class LoginRetryPolicy implements com.android.volley.RetryPolicy {
    public LoginRetryPolicy(LoginActivity activity) {
    }

    @Override
    public int getCurrentTimeout() {
        return 1000000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(com.android.volley.VolleyError error) {
    }
}
