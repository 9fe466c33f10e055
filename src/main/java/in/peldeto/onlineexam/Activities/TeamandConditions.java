/*
 * Fetches the terms page with a GET request and passes the reply to TermsPageLoadListener together
 * with this activity. Errors go to a shared listener instance. Both the page and the privacy
 * screen use the same layout.
 */
package in.peldeto.onlineexam.Activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.activities.listeners.TeamConditionsResponseListener;
import app.activities.listeners.TermsNoOpListener;
import app.activities.listeners.TermsPageLoadListener;

import in.peldeto.onlineexam.R;

/**
 * Loads the portal's terms and conditions page into a web view.
 */
public class TeamandConditions extends AppCompatActivity {
	public WebView webView;
	public WebSettings webSettings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// webView is assigned before the request is queued, so it is set by the time any reply is
		// delivered on the main thread.
		webView = findViewById(R.id.web_view);

		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(new StringRequest(Request.Method.GET,
				"https://www.examportal.example/onlineexam/Android/terms_conditions",
				new TermsPageLoadListener(this), TermsNoOpListener.instance));
		// A new queue is made each time the screen is created, and the finished-request listener
		// receives that queue.
		requestQueue.addRequestFinishedListener(new TeamConditionsResponseListener(requestQueue));
	}
}
