package app.activities.listeners;

import in.peldeto.onlineexam.Activities.StartActivity;

/**
 * Registered by StartExamClickListener on the queue that carries the start-exam request.
 */
public final class StartQueueCallbackListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue requestQueue;

    @Override
    public final void onRequestFinished(com.android.volley.Request response) {
        com.android.volley.RequestQueue requestQueue = this.requestQueue;
        int defaultValue = StartActivity.DEFAULT_VALUE;

        com.android.volley.Cache d = requestQueue.getCache();
        d.clear();
    }

    public StartQueueCallbackListener(com.android.volley.RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
