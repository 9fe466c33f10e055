/*
 * Student dashboard reached after login. onCreate reads the user's names and ids from the
 * "user_info" preferences and shows them. When a network is up, it posts the user, class and
 * school ids to the dashboard endpoint, and HomeDataListener and HomeProgressDismissListener
 * receive the activity to handle the reply. Taps and long presses on an exam row look the exam up
 * in examList by position and post its id through requestExam. Each request replaces the shared
 * progressDialog field with a new dialog. The drawer opens the result, about and policy screens,
 * and the settings menu item asks for confirmation before logging out.
 */
package in.peldeto.onlineexam.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.activities.listeners.HomeRefreshListener;
import app.activities.listeners.HomeLoadListener;
import app.activities.listeners.HomeErrorListener;
import app.activities.listeners.HomeDataListener;
import app.activities.listeners.QuizParamsRequest;
import app.activities.listeners.HomeDismissListener;
import app.activities.listeners.LogoutListener;
import app.activities.listeners.HomeLoginResponseListener;
import app.activities.listeners.HomeProgressDismissListener;
import app.activities.listeners.HomeQueueCallbackListener;

import app.exam.adapters.RecyclerItemClickListener;
import app.exam.adapters.SubjectAdapter;
import exam.model.ExamItem;

import in.peldeto.onlineexam.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {
	public static final int NONE = 0;
	public SharedPreferences prefs;
	public String fullName;
	public String username;
	public TextView schoolView;
	public WebView webView;
	public ProgressDialog progressDialog;
	public TextView rollNoView;
	public TextView nameView;
	public String schoolId;
	public String userId;
	public String classId;
	public SharedPreferences.Editor prefsEditor;
	public ImageView profileImage;
	/**
	 * Holds the last result of getNetworkState: 1 when connected, 0 otherwise.
	 */
	public int networkState;
	public String memberType;
	public String schoolName;
	public String rollNo;
	public RecyclerView examRecycler;
	/**
	 * Click positions index straight into this list, and loadDashboard clears it before each load.
	 */
	public List<ExamItem> examList;
	public SubjectAdapter examAdapter;
	public String sessionToken;
	public String remarks;
	public SwipeRefreshLayout swipeRefresh;
	public WebSettings webSettings;
	public String appVersion;
	public String contactNo;
	public String logoutSection;
	public String anyInformation;

	public Home() {
		// Creating the list here means it exists before onCreate runs and before any listener
		// touches it.
		this.examList = new ArrayList<ExamItem>();
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	@SuppressLint({ "InlinedApi", "CommitPrefEdits" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// These flags let the layout extend under the status bar and keep it stable when the
		// system bars show or hide.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.nav_view);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
				toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		// register the toggle as a drawer listener
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		navigationView.setNavigationItemSelectedListener(this);

		View navigationHeader = navigationView.getHeaderView(0);

		// A missing key reads as an empty string, which is then shown and sent to the server as
		// is.
		this.prefs = this.getSharedPreferences("user_info", MODE_PRIVATE);
		fullName = prefs.getString("full_name", "");
		schoolName = prefs.getString("school_name", "");
		rollNo = prefs.getString("roll_no", "");
		userId = prefs.getString("user_id", "");
		classId = prefs.getString("class_id", "");
		schoolId = prefs.getString("school_id", "");
		prefsEditor = prefs.edit();
		swipeRefresh = findViewById(R.id.swiperefresh);
		schoolView = findViewById(R.id.shop_nnn);
		rollNoView = findViewById(R.id.roll_no);
		webView = findViewById(R.id.webView_home);
		examRecycler = findViewById(R.id.exam_available);

		nameView = navigationHeader.findViewById(R.id.textView);
		profileImage = navigationHeader
				.findViewById(R.id.imageView);

		nameView.setText(fullName);

		schoolView.setText(schoolName);
		rollNoView.setText(rollNo);

		// load the logo, cropped to a circle, into the drawer header
		Picasso.with(getBaseContext()).load(R.drawable.logo).transform(new CircleTransform())
				.into(profileImage, null);

		// When offline, nothing loads and only a snackbar appears; the refresh listener below is
		// registered either way.
		if (getNetworkState() == 1)
			try {
				loadDashboard();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		else {
			Snackbar.make(findViewById(R.id.parent22),
					"please Check Internet Connection...",
					Snackbar.LENGTH_LONG).show();
		}
		swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));

		// Tap and long press run the same steps. An exception, such as one from a stale position,
		// is printed and the click is dropped.
		examRecycler.addOnItemTouchListener(new RecyclerItemClickListener(
				this, examRecycler,
				new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View v, int position) {
						try {
							ExamItem exam = examList.get(position);
							if (getNetworkState() == 1) {
								requestExam(Home.this, exam.examId);
							} else {

								Snackbar.make(findViewById(R.id.parent22),
										"please Check Internet Connection...",
										Snackbar.LENGTH_LONG).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onItemLongClick(View view, int position) {
						try {
							ExamItem exam = examList.get(position);
							if (getNetworkState() == 1) {
								requestExam(Home.this, exam.examId);
							} else {

								Snackbar.make(findViewById(R.id.parent22),
										"please Check Internet Connection...",
										Snackbar.LENGTH_LONG).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

		}));
	}

	/**
	 * Yields 1 only when an active network exists and reports itself both connected and available;
	 * with no active network the result is 0. The value is also kept in networkState.
	 */
	public final int getNetworkState() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		networkState = activeNetInfo != null && activeNetInfo.isConnected()
				&& activeNetInfo.isAvailable() ? 1
				: 0;
		return networkState;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public final void loadDashboard() {
		this.examList.clear();
		webView.setVisibility(View.GONE);
		this.progressDialog = ProgressDialog.show(Home.this, "Please Wait",
				"Please Wait", true, true);
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(new StringRequest(Request.Method.POST,
				"https://www.examportal.example/onlineexam/Android/dashboard_student",
				new HomeDataListener(this),
				new HomeProgressDismissListener(this)) {

			@Override
			public Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", userId);
				params.put("class_id", classId);
				params.put("school_id", schoolId);
				// A fixed value sent with every dashboard post, separate from the version text
				// shown in Aboutus.
				params.put("checkversion", "16");
				return params;
			}

		});
		requestQueue.addRequestFinishedListener(new HomeLoadListener(requestQueue));
	}

	/**
	 * Static and given the Home explicitly, so the click listener passes Home.this. It shows a
	 * cancelable dialog in home.progressDialog, then hands the exam id and both listeners to
	 * QuizParamsRequest on a new queue.
	 */
	public static void requestExam(final Home home, String id) {
		home.progressDialog = ProgressDialog.show(home, "Please Wait",
				"Please Wait", true, true);
		QuizParamsRequest request = new QuizParamsRequest(home, Request.Method.POST,
				"https://www.examportal.example/onlineexam/Android/exam_avablieable",
				new HomeLoginResponseListener(home), new HomeErrorListener(home), id);
		
		RequestQueue queue = Volley.newRequestQueue(home);
		queue.add(request);
		queue.addRequestFinishedListener(new HomeQueueCallbackListener(queue));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item acts: it asks for confirmation, "yes" runs LogoutListener and
		// "No" uses the shared HomeDismissListener instance.
		if (item.getItemId() == R.id.action_settings) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog
					.setMessage("Are you sure, You Want To Logout");
			alertDialog.setPositiveButton("yes", new LogoutListener(this));
			alertDialog
					.setNegativeButton("No", HomeDismissListener.instance);
			alertDialog.create().show();
		}
		return super.onOptionsItemSelected(item);
	}

	/** Opens the screen of the drawer item that was tapped, then closes the drawer. */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.nav_result) {
			startActivity(new Intent(this, ResultActivity.class));
		} else if (id == R.id.nav_about) {
			startActivity(new Intent(this, Aboutus.class));
		} else if (id == R.id.nav_policy) {
			startActivity(new Intent(this, policy.class));
		}
		((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
		return true;
	}

	/**
	 * Picasso transformation that crops the centre square of an image and paints it as a circle.
	 * For a 200x120 source, size is 120, the crop starts at x 40 and y 0, and the circle has
	 * radius 60.
	 */
	public static class CircleTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			int size = Math.min(source.getWidth(), source.getHeight());
			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// Picasso expects the source to be recycled when a different bitmap is returned. For a
			// square source, createBitmap can hand back the source itself, which is why this check
			// is needed.
			if (squaredBitmap != source) {
				source.recycle();
			}

			Bitmap bitmap = Bitmap.createBitmap(size, size,
					source.getConfig());

			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			BitmapShader shader = new BitmapShader(squaredBitmap,
					Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setAntiAlias(true);

			float r = size / 2f;
			canvas.drawCircle(r, r, r, paint);

			// The square copy was needed only as the shader's pixels, so it is freed once the
			// circle is drawn.
			squaredBitmap.recycle();
			return bitmap;
		}

		/**
		 * Picasso adds this key to its cache key, so any change to the circle's output needs a
		 * different string.
		 */
		@Override
		public String key() {
			return "circle";
		}
	}

}
