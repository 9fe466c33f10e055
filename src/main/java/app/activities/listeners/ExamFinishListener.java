package app.activities.listeners;

/**
 * Runs when a request on this queue finishes.
 */
public final class ExamFinishListener implements c.a.b.p.b_2 {
    public final c.a.b.p queue;

    public ExamFinishListener(c.a.b.p queue) {
        this.queue = queue;
    }

    @Override
    public final void a(c.a.b.o request) {
        ((c.a.b.y.d_2) this.queue.e).a();
    }
}
