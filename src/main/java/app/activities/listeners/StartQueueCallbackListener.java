package app.activities.listeners;

import in.peldeto.onlineexam.Activities.StartActivity;

/**
 * Registered by StartExamClickListener on the queue that carries the start-exam request.
 */
public final class StartQueueCallbackListener implements c.a.b.p.b_2 {
    public final c.a.b.p requestQueue;

    @Override
    public final void a(c.a.b.o response) {
        c.a.b.p requestQueue = this.requestQueue;
        int defaultValue = StartActivity.DEFAULT_VALUE;

        c.a.b.y.d_2 d = (c.a.b.y.d_2) requestQueue.e;
        d.a();
    }

    public StartQueueCallbackListener(c.a.b.p requestQueue) {
        this.requestQueue = requestQueue;
    }
}
