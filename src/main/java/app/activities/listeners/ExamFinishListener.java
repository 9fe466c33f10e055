/*
 * Empties the given queue's response cache each time any request on that queue finishes; the queue
 * itself keeps running.
 */
package app.activities.listeners;

public final class ExamFinishListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue queue;

    public ExamFinishListener(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onRequestFinished(com.android.volley.Request request) {
        this.queue.getCache().clear();
    }
}
