package app.activities.listeners;

import in.peldeto.onlineexam.Activities.ResultActivity;

/**
 * Queue callback bound to one request queue; the response argument is not read, only that queue's
 * state is used.
 */
public final class ResultCallbackListener implements c.a.b.p.b_2 {
    public final c.a.b.p requestQueue;

    @Override
    public final void a(c.a.b.o response) {
        c.a.b.p requestQueue = this.requestQueue;
        int resultCode = ResultActivity.DEFAULT_VALUE;

        c.a.b.y.d_2 d = (c.a.b.y.d_2) requestQueue.e;
        d.a();
    }

    public ResultCallbackListener(c.a.b.p requestQueue) {
        this.requestQueue = requestQueue;
    }
}
