/*
 * Volley success callback that shows the fetched body as HTML in the terms activity's web view,
 * with JavaScript enabled first.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.TeamandConditions;

public final class TermsPageLoadListener implements com.android.volley.Response.Listener {
    public final TeamandConditions activity;

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;

        activity.webSettings = activity.webView.getSettings();

        activity.webSettings.setJavaScriptEnabled(true);

        // The base URL is null, and the body is wrapped in a leading and a trailing space before
        // loading.
        activity.webView.loadDataWithBaseURL(null, String.format(" %s ", response), "text/html", "utf-8", null);
    }

    public TermsPageLoadListener(TeamandConditions activity) {
        this.activity = activity;
    }
}
