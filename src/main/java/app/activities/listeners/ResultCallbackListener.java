/*
 * Request-finished hook that empties the cache of the queue it was built with, so each finished
 * request on that queue clears all cached responses.
 */
package app.activities.listeners;

public final class ResultCallbackListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue requestQueue;

    @Override
    public final void onRequestFinished(com.android.volley.Request request) {
        this.requestQueue.getCache().clear();
    }

    public ResultCallbackListener(com.android.volley.RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
