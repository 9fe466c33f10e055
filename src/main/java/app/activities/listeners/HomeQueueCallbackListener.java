package app.activities.listeners;

import in.peldeto.onlineexam.Activities.Home;

/**
 * Keeps the queue it was built with, so the callback acts on that same queue.
 */
public final class HomeQueueCallbackListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue requestQueue;

    @Override
    public final void onRequestFinished(com.android.volley.Request response) {
        com.android.volley.RequestQueue requestQueue = this.requestQueue;
        int pos = Home.NONE;

        com.android.volley.Cache d = requestQueue.getCache();
        d.clear();
    }

    public HomeQueueCallbackListener(com.android.volley.RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
