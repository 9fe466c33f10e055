/*
 * Builds a question screen. onCreate opens the exam database, builds the circle row from every
 * EXAM_DATA row, loads one question row by next_order_id, wires the option, image, photo and next
 * listeners, and starts a countdown. The listener classes do the click handling; they get this
 * activity and use its public fields and prefs. A photo answer takes the path permission request,
 * then onRequestPermissionsResult, then openImagePicker, then onActivityResult, which stores the
 * JPEG locally and uploads it. submitExam posts all stored answers in one request.
 */
package in.peldeto.onlineexam.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import app.activities.listeners.ExamCameraPermissionListener;
import app.activities.listeners.ExamChoiceOneListener;
import app.activities.listeners.ExamChoiceThreeListener;
import app.activities.listeners.ExamCountDownTimer;
import app.activities.listeners.ExamEndResponseListener;
import app.activities.listeners.ExamErrorListener;
import app.activities.listeners.ExamErrorListener2;
import app.activities.listeners.ExamFinishListener;
import app.activities.listeners.ExamImageListener;
import app.activities.listeners.ExamImageOneListener;
import app.activities.listeners.ExamImageThreeListener;
import app.activities.listeners.ExamImageTwoListener;
import app.activities.listeners.ExamImageUploadRequest;
import app.activities.listeners.ExamSecondImageListener;
import app.activities.listeners.ExamSubmitConfirmListener;
import app.activities.listeners.ExamSubmitListener;
import app.activities.listeners.ExamSubmitResponseListener;
import app.activities.listeners.OptionThreeSelectListener;
import app.activities.listeners.OptionTwoSelectListener;
import app.exam.adapters.RoundNumberAdapter;
import app.online.exam.model.RoundItem;
import exam.db.ExamDao;
import exam.db.ExamDbHelper;

import in.peldeto.onlineexam.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one question of EXAM_DATA, the first whose _id is at least next_order_id, with its four
 * options, the question-number circles and the countdown. Next stores the answer and reopens this
 * screen on the following question; the last question submits the exam.
 */
public class ExamActivity extends AppCompatActivity {
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public ExamDao databaseHelper;
	public Cursor questionCursor;
	/**
	 * Column 4 of the question row; the value "2" switches the screen to a photo answer.
	 */
	public String optionType;
	/**
	 * Column 0 of the question row, read as a string.
	 */
	public String currentOrderId;
	public String nextOrderId;
	public RadioButton radio1Button;
	public RadioButton radio2Button;
	public RadioButton radio3Button;
	public RadioButton radio4Button;
	public ImageView questionImageView;
	public ImageView choice1ImageView;
	public ImageView choice2ImageView;
	public ImageView choice3ImageView;
	public ImageView choice4ImageView;
	public Drawable answerDrawable;
	public TextView timerView;
	public ProgressDialog progressDialog;
	public ExamCountDownTimer countDownTimer;
	/**
	 * Holds the last value computed by getNetworkState: 1 or 0.
	 */
	public int networkState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);

		this.prefs = this.getSharedPreferences("user_info", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		databaseHelper = new ExamDao(this);
		databaseHelper.dbHelper = new ExamDbHelper(this);
		// The listeners and submitExam query databaseHelper.database directly, so it is opened
		// here before any of them is attached.
		databaseHelper.database = databaseHelper.dbHelper.getWritableDatabase();

		timerView = findViewById(R.id.timer_text);
		radio1Button = findViewById(R.id.radio1);
		radio2Button = findViewById(R.id.radio2);
		radio3Button = findViewById(R.id.radio3);
		radio4Button = findViewById(R.id.radio4);
		questionImageView = findViewById(R.id.question_image);
		choice1ImageView = findViewById(R.id.option1_image);
		choice2ImageView = findViewById(R.id.option2_image);
		choice3ImageView = findViewById(R.id.option3_image);
		choice4ImageView = findViewById(R.id.option4_image);
		Button nextButton = findViewById(R.id.next_button);
		Button photoButton = findViewById(R.id.photo_button);

		List<RoundItem> rounds = new ArrayList<RoundItem>();
		// Rows are ordered by _id, the same order in which questions are shown, so each circle
		// lines up with its question.
		Cursor all = databaseHelper.database.rawQuery("SELECT q_count, _flag FROM EXAM_DATA ORDER BY _id", null);
		while (all.moveToNext()) {
			rounds.add(new RoundItem(all.getString(0), all.getString(1)));
		}
		all.close();
		RecyclerView roundList = findViewById(R.id.round_numbers);
		roundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		roundList.setAdapter(new RoundNumberAdapter(rounds, this));

		// next_order_id defaults to "0". With >= and LIMIT 1 the query takes the first row at or
		// after it, so a gap in ids still finds a question.
		questionCursor = databaseHelper.database.rawQuery(
				"SELECT * FROM EXAM_DATA WHERE _id >= ? ORDER BY _id LIMIT 1",
				new String[] { prefs.getString("next_order_id", "0") });
		// When no row matches, no question is shown and the next button gets no listener, but the
		// options, photo button and timer are still wired.
		if (questionCursor.moveToFirst()) {
			currentOrderId = questionCursor.getString(0);
			optionType = questionCursor.getString(4);
			// Column 3 is the question and columns 5 to 8 are the four options; each may be text
			// or an image URL.
			showTextOrImage(questionCursor.getString(3), findViewById(R.id.question_text), questionImageView);
			showTextOrImage(questionCursor.getString(5), radio1Button, choice1ImageView);
			showTextOrImage(questionCursor.getString(6), radio2Button, choice2ImageView);
			showTextOrImage(questionCursor.getString(7), radio3Button, choice3ImageView);
			showTextOrImage(questionCursor.getString(8), radio4Button, choice4ImageView);
			// Option type "2" is answered with a photo instead of a choice.
			if (optionType.equalsIgnoreCase("2")) {
				findViewById(R.id.options).setVisibility(View.GONE);
				photoButton.setVisibility(View.VISIBLE);
			}
			// Column 12 holding "last" marks the final question: Next becomes a confirmed Submit
			// instead of moving on.
			if (questionCursor.getString(12).equalsIgnoreCase("last")) {
				nextButton.setText("Submit");
				nextButton.setOnClickListener(new ExamSubmitConfirmListener(this));
			} else {
				nextButton.setOnClickListener(new ExamSubmitListener(this));
			}
		}

		radio1Button.setOnClickListener(new ExamChoiceOneListener(this));
		radio2Button.setOnClickListener(new OptionTwoSelectListener(this));
		radio3Button.setOnClickListener(new ExamChoiceThreeListener(this));
		radio4Button.setOnClickListener(new OptionThreeSelectListener(this));
		questionImageView.setOnClickListener(new ExamImageTwoListener(this));
		choice1ImageView.setOnClickListener(new ExamImageThreeListener(this));
		choice2ImageView.setOnClickListener(new ExamImageListener(this));
		choice3ImageView.setOnClickListener(new ExamImageOneListener(this));
		choice4ImageView.setOnClickListener(new ExamSecondImageListener(this));
		photoButton.setOnClickListener(new ExamCameraPermissionListener(this));

		// time_limit is parsed as a long, and a missing key gives 0. A value that is not a number
		// throws NumberFormatException here. The timer ticks every 1000 ms.
		countDownTimer = new ExamCountDownTimer(this, Long.parseLong(prefs.getString("time_limit", "0")), 1000L);
		countDownTimer.start();
	}

	@Override
	public void onDestroy() {
		// Each question reopens this screen, which starts its own timer from the saved time left.
		countDownTimer.cancel();
		super.onDestroy();
	}

	/** A stored value that is an image URL is loaded into the image view, any other is shown as text. */
	public void showTextOrImage(String value, TextView textView, ImageView imageView) {
		if (value.startsWith("https://")) {
			imageView.setVisibility(View.VISIBLE);
			Picasso.with(this).load(value).into(imageView);
		} else {
			textView.setText(value);
		}
	}

	/** Same rule as in Home: 1 only for an active network that is both connected and available. */
	public final int getNetworkState() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Example: with no active network, activeNetInfo is null and the result is 0; a network
		// that is connected but not available also gives 0.
		networkState = activeNetInfo != null && activeNetInfo.isConnected()
				&& activeNetInfo.isAvailable() ? 1
				: 0;
		return networkState;
	}

	public void showImageDialog(Drawable drawable) {
		// The dialog shows the very drawable passed in, so it matches the view that was tapped.
		Dialog dialog = new Dialog(this);
		ImageView imageView = new ImageView(this);
		imageView.setImageDrawable(drawable);
		dialog.setContentView(imageView);
		dialog.show();
	}

	public void openImagePicker() {
		// 100 is used both as this request code and as the permission request code, and the two
		// callbacks below each check it.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is checked. A denial or an empty result does nothing, and
		// the user has to tap the photo button again.
		if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			openImagePicker();
		}
	}

	/** Keeps the photo as the answer of the question saved by ExamCameraPermissionListener, then uploads it. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK) {
			// With no output URI in the capture intent, the camera returns only a small bitmap in
			// the "data" extra, and that bitmap is what gets kept.
			Bitmap photo = (Bitmap) data.getExtras().get("data");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The same JPEG bytes, at quality 90, are stored locally and uploaded Base64-encoded
			// with NO_WRAP, so no line breaks end up in the form field.
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
			byte[] image = out.toByteArray();
			String id = prefs.getString("image_save_id", "");
			// The file name is built from the row key; for example, id "7" gives "answer_7.jpg".
			databaseHelper.updateImage(id, image, "answer_" + id + ".jpg");

			// This wait dialog is cancelable, unlike the one in submitExam.
			progressDialog = ProgressDialog.show(this, "Please Wait", "Please Wait", true, true);
			// Each upload uses a new queue, which is passed on to ExamFinishListener.
			RequestQueue requestQueue = Volley.newRequestQueue(this);
			requestQueue.add(new ExamImageUploadRequest(this,
					"https://www.examportal.example/onlineexam/Android/upload_answer_image",
					new ExamSubmitResponseListener(this), new ExamErrorListener(this),
					Base64.encodeToString(image, Base64.NO_WRAP)));
			requestQueue.addRequestFinishedListener(new ExamFinishListener(requestQueue));
		}
	}

	/** Sends every stored answer (options_ans per q_id) to the portal, which grades them. */
	public void submitExam() {
		JSONArray answers = new JSONArray();
		// Every row is sent, whether answered or not, in _id order, with options_ans as it is
		// stored.
		Cursor cursor = databaseHelper.database.rawQuery("SELECT q_id, options_ans FROM EXAM_DATA ORDER BY _id", null);
		while (cursor.moveToNext()) {
			Map<String, String> answer = new HashMap<String, String>();
			answer.put("q_id", cursor.getString(0));
			answer.put("ans", cursor.getString(1));
			answers.put(new JSONObject(answer));
		}
		cursor.close();
		// The JSON is built once before queuing, so database changes made after this point are not
		// sent.
		final String answersJson = answers.toString();

		// Not cancelable, so the wait cannot be dismissed while the portal grades the exam.
		progressDialog = ProgressDialog.show(this, "Please Wait", "Please Wait", true, false);
		RequestQueue requestQueue = Volley.newRequestQueue(this);
		requestQueue.add(new StringRequest(Request.Method.POST,
				"https://www.examportal.example/onlineexam/Android/submit_exam",
				new ExamEndResponseListener(this), new ExamErrorListener2(this)) {
			@Override
			public Map<String, String> getParams() {
				// Read when Volley builds the body, so the preference values at that moment are
				// the ones sent.
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", prefs.getString("user_id", ""));
				params.put("exam_id", prefs.getString("exam_id", ""));
				params.put("result_id", prefs.getString("result_id", ""));
				params.put("answers", answersJson);
				return params;
			}
		});
		requestQueue.addRequestFinishedListener(new ExamFinishListener(requestQueue));
	}
}
