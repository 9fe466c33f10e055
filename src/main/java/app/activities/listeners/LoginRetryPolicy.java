package app.activities.listeners;

import in.peldeto.onlineexam.Activities.LoginActivity;

/**
 * Returns fixed values, and b ignores every error it is given.
 */
public class LoginRetryPolicy implements c.a.b.s {
    public LoginRetryPolicy(LoginActivity activity) {
    }

    @Override
    public int a() {
        return 1000000;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public void b(c.a.b.v error) {
    }
}
