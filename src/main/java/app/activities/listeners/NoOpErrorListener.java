package app.activities.listeners;

public final class NoOpErrorListener implements c.a.b.q.a {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void a(c.a.b.v error) {
    }
}
