package app.activities.listeners;

/**
 * Runs when the login request finishes on this queue.
 */
public final class LoginQueueFinishListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue queue;

    public LoginQueueFinishListener(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onRequestFinished(com.android.volley.Request request) {
        this.queue.getCache().clear();
        // Each click makes its own queue; its threads end with its request.
        this.queue.stop();
    }
}
