package app.activities.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import in.peldeto.onlineexam.Activities.TeamandConditions;

public final class TermsPageLoadListener implements com.android.volley.Response.Listener {
    public final TeamandConditions activity;

    @Override
    public final void onResponse(Object obj) {
        TeamandConditions activity = this.activity;
        String response = (String) obj;

        WebSettings settings = activity.webView.getSettings();
        activity.webSettings = settings;

        // JavaScript is enabled before loading so scripts in the returned HTML can run.
        settings.setJavaScriptEnabled(true);

        WebView webView = activity.webView;
        // The response is padded with one space on each side, e.g. "<p>x</p>" becomes " <p>x</p>
        // ".
        String webData = String.format(" %s ", response);

        webView.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);
    }

    public TermsPageLoadListener(TeamandConditions object) {
        this.activity = object;
    }
}
