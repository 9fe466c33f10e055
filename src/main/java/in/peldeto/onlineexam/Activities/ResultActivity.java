/*
 * Result history screen: onCreate reads user_id from the "user_info" preferences and, when online,
 * loadHistory posts it to the history URL. ResultResponseListener gets the activity to handle the
 * reply, and the rows appear in a one-column grid. Errors go to the shared static
 * ResultErrorLogListener, so the request itself closes the progress dialog on failure. Pulling
 * down hands the activity to ResultRefreshListener.
 */
package in.peldeto.onlineexam.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.activities.listeners.ResultResponseListener;
import app.activities.listeners.ResultRefreshListener;
import app.activities.listeners.ResultErrorLogListener;
import app.activities.listeners.ResultCallbackListener;
import app.exam.adapters.ResultAdapter;
import exam.model.ResultItem;

import in.peldeto.onlineexam.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultActivity extends AppCompatActivity {

	public static final int NONE = 0;
	public RecyclerView historyList;
	public List<ResultItem> resultList;
	public String userId;
	public String historyUrl;
	public SharedPreferences prefs;
	public int networkState;
	public ProgressDialog progressDialog;
	public SwipeRefreshLayout swipeRefresh;
	public LinearLayout historyLayout;
	public ResultAdapter historyAdapter;

	public ResultActivity() {
		// The list and URL are set here so they exist before onCreate and before any listener
		// reads them.
		this.resultList = new ArrayList<ResultItem>();
		this.historyUrl = "https://www.examportal.example/onlineexam/Android/result_history";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		swipeRefresh = findViewById(R.id.swiperefresh);
		historyLayout = findViewById(R.id.linear_history);
		historyList = findViewById(R.id.recyclerview_history_table);

		this.prefs = this.getSharedPreferences("user_info", MODE_PRIVATE);
		userId = prefs.getString("user_id", "");
		// Item changes do not resize the RecyclerView itself, so it can skip a full relayout on
		// each change.
		historyList.setHasFixedSize(true);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A span count of 1 makes the grid lay items out as a single vertical column.
		historyList.setLayoutManager(new GridLayoutManager(this, 1));
		swipeRefresh.setOnRefreshListener(new ResultRefreshListener(this));
		// When offline, only a short toast appears and the list stays empty.
		if (getNetworkState() == 1) {
			loadHistory();
		} else {

			Toast.makeText(ResultActivity.this,
					"please Check Internet Connection...", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Gives 1 only when an active network is connected and available, otherwise 0, and stores the
	 * result in networkState.
	 */
	public final int getNetworkState() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		networkState = activeNetInfo != null && activeNetInfo.isConnected()
				&& activeNetInfo.isAvailable() ? 1
				: 0;
		return networkState;
	}

	public final void loadHistory() {
		// The dialog is not cancelable, so back cannot close it; the deliverError override below
		// makes sure the failure path closes it.
		progressDialog = ProgressDialog.show(ResultActivity.this,
				"Please Wait", "Please Wait", true, false);
		StringRequest request = new StringRequest(Request.Method.POST,
				historyUrl, new ResultResponseListener(this),
				ResultErrorLogListener.instance) {
			@Override
			public Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();

				params.put("user_id", userId);

				return params;
			}

			@Override
			public void deliverError(com.android.volley.VolleyError error) {
				// The shared error listener can't reach this screen, so its dialog is closed here.
				progressDialog.dismiss();
				// Calling super afterwards still passes the error on to ResultErrorLogListener.
				super.deliverError(error);
			}
		};
		// A new queue is built for each load and passed to ResultCallbackListener, which is told
		// when the request finishes.
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(request);
		requestQueue.addRequestFinishedListener(new ResultCallbackListener(requestQueue));
	}

}
