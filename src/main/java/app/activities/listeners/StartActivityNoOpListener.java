package app.activities.listeners;

import in.peldeto.onlineexam.Activities.StartActivity;

/**
 * Error callback that takes no action; the error object is not read.
 */
public final class StartActivityNoOpListener implements c.a.b.q.a {
    public static final StartActivityNoOpListener instance =
            new StartActivityNoOpListener();

    @Override
    public final void a(c.a.b.v error) {
        int defaultValue = StartActivity.DEFAULT_VALUE;
    }
}
