package app.activities.listeners;

import in.peldeto.onlineexam.Activities.Home;

/**
 * Keeps the queue it was built with, so the callback acts on that same queue.
 */
public final class HomeQueueCallbackListener implements c.a.b.p.b_2 {
    public final c.a.b.p requestQueue;

    @Override
    public final void a(c.a.b.o response) {
        c.a.b.p requestQueue = this.requestQueue;
        int pos = Home.NONE;

        c.a.b.y.d_2 d = (c.a.b.y.d_2) requestQueue.e;
        d.a();
    }

    public HomeQueueCallbackListener(c.a.b.p requestQueue) {
        this.requestQueue = requestQueue;
    }
}
