package app.activities.listeners;

public final class HomeLoadListener implements com.android.volley.RequestQueue.RequestFinishedListener {
    public final com.android.volley.RequestQueue request;

    @Override
    public final void onRequestFinished(com.android.volley.Request response) {
        this.request.getCache().clear();
    }

    public HomeLoadListener(com.android.volley.RequestQueue request) {
        this.request = request;
    }
}
