/*
 * Shows the chosen exam's details from "user_info" and gets ready to start the exam. It copies the
 * user's and exam's values into public fields, fills the detail views, opens a writable exam
 * database and attaches StartExamClickListener with this activity. The fields and the database are
 * set before the listener is attached, so they are in place by the first click.
 */
package in.peldeto.onlineexam.Activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.listeners.StartExamClickListener;
import exam.db.ExamDao;
import exam.db.ExamDbHelper;

import in.peldeto.onlineexam.R;

/**
 * Shows the chosen exam's details, saved in "user_info" by the exam lookup. Its start button
 * fetches the questions into EXAM_DATA and opens ExamActivity.
 */
public class StartActivity extends AppCompatActivity {
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public ProgressDialog progressDialog;
	public ExamDao databaseHelper;
	public int networkState;
	public String userId;
	public String classId;
	public String fullName;
	public String mobileNo;
	public String scholarNo;
	public String examId;
	public String totalMarksStr;
	public String questionText;
	public String option1Text;
	public String option2Text;
	public String option3Text;
	public String option4Text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		this.prefs = this.getSharedPreferences("user_info", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		userId = prefs.getString("user_id", "");
		classId = prefs.getString("class_id", "");
		fullName = prefs.getString("full_name", "");
		mobileNo = prefs.getString("mobile_no", "");
		scholarNo = prefs.getString("scholar_no", "");
		examId = prefs.getString("exam_id", "");
		totalMarksStr = prefs.getString("total_marks_str", "");

		((TextView) findViewById(R.id.exam_name)).setText(prefs.getString("exam_name", ""));
		((TextView) findViewById(R.id.subject_name)).setText(prefs.getString("subject_name", ""));
		((TextView) findViewById(R.id.time_limit)).setText(prefs.getString("time_limit_str", "") + " min");
		((TextView) findViewById(R.id.end_date)).setText(prefs.getString("end_date", ""));
		((TextView) findViewById(R.id.total_marks)).setText(totalMarksStr);

		// The same three-step setup as in ExamActivity: create the DAO, then its helper, then the
		// writable database.
		databaseHelper = new ExamDao(this);
		databaseHelper.dbHelper = new ExamDbHelper(this);
		databaseHelper.database = databaseHelper.dbHelper.getWritableDatabase();

		findViewById(R.id.start_exam).setOnClickListener(new StartExamClickListener(this));
	}
}
