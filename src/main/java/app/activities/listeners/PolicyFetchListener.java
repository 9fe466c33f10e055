package app.activities.listeners;

public final class PolicyFetchListener implements c.a.b.p.b_2 {
    public final c.a.b.p request;

    @Override
    public final void a(c.a.b.o response) {
        ((c.a.b.y.d_2) this.request.e).a();
    }

    public PolicyFetchListener(c.a.b.p request) {
        this.request = request;
    }
}
