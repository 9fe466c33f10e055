package app.activities.listeners;

import in.peldeto.onlineexam.Activities.TeamandConditions;

/**
 * Error callback that takes no action; the error object is not read.
 */
public final class TermsNoOpListener implements c.a.b.q.a {
    public static final TermsNoOpListener instance =
            new TermsNoOpListener();

    @Override
    public final void a(c.a.b.v error) {
        int defaultValue = TeamandConditions.DEFAULT_VALUE;
    }
}
