package app.activities.listeners;

/**
 * Runs when the login request finishes on this queue.
 */
public final class LoginQueueFinishListener implements c.a.b.p.b_2 {
    public final c.a.b.p queue;

    public LoginQueueFinishListener(c.a.b.p queue) {
        this.queue = queue;
    }

    @Override
    public final void a(c.a.b.o request) {
        ((c.a.b.y.d_2) this.queue.e).a();
    }
}
