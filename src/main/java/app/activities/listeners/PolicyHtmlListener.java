/*
 * Shows a fetched policy page. The Volley response, which must be a String, is loaded as HTML into
 * the activity's web view, with JavaScript enabled first.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.policy;

public final class PolicyHtmlListener implements com.android.volley.Response.Listener {
    public final policy activity;

    @Override
    public final void onResponse(Object response) {
        String html = (String) response;
        (activity.webSettings = activity.webView.getSettings()).setJavaScriptEnabled(true);
        activity.webView.loadDataWithBaseURL(null, String.format(" %s ", html), "text/html", "utf-8", null);
    }

    public PolicyHtmlListener(policy activity) {
        this.activity = activity;
    }
}
