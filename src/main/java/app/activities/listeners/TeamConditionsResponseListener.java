/*
 * Each time a request on the held queue finishes, every cached response in that queue is
 * discarded, so nothing is reused from cache.
 */
package app.activities.listeners;

public final class TeamConditionsResponseListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue queue;

    @Override
    public final void onRequestFinished(com.android.volley.Request request) {
        this.queue.getCache().clear();
    }

    public TeamConditionsResponseListener(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }
}
