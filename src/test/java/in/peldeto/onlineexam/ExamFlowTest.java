/*
 * End-to-end exam tests. Each test logs in, opens an exam from a dashboard row and drives the
 * question screens with clicks. It then checks the grading toast, the return to Home and the local
 * EXAM_DATA table. A fresh portal is started before each test, and its recorded uploads are
 * checked. Private helpers wrap tapping a row, pressing Next, confirming Submit and counting
 * stored questions.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.await;
import static in.peldeto.onlineexam.AppTestSupport.awaitNext;
import static in.peldeto.onlineexam.AppTestSupport.goOffline;
import static in.peldeto.onlineexam.AppTestSupport.logIn;
import static in.peldeto.onlineexam.AppTestSupport.next;
import static in.peldeto.onlineexam.AppTestSupport.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.activities.listeners.ExamEndResponseListener;
import app.exam.adapters.RoundNumberAdapter;
import exam.db.ExamDbHelper;
import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.ResultActivity;
import in.peldeto.onlineexam.Activities.StartActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.ExamPortal;

@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {
	private ExamPortal portal;

	@Before
	public void startPortal() throws Exception {
		portal = AppTestSupport.portal();
	}

	private static void tapRow(RecyclerView list, int position) {
		// position is a child index, so the row must be laid out. The tap is a down/up pair at its
		// center, 10 ms apart.
		View row = list.getChildAt(position);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Picks the exam of the given row on the dashboard and starts it. */
	private static ExamActivity startExam(Home home, int row) {
		tapRow(home.examRecycler, row);
		StartActivity start = awaitNext(home, StartActivity.class);
		start.findViewById(R.id.start_exam).performClick();
		return awaitNext(start, ExamActivity.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Each Next opens a new ExamActivity, so callers must switch to the returned instance.
	 */
	private static ExamActivity pressNext(ExamActivity exam) {
		exam.findViewById(R.id.next_button).performClick();
		return next(exam, ExamActivity.class);
	}

	private static void confirmSubmit(ExamActivity exam) {
		exam.findViewById(R.id.next_button).performClick();
		// Clicks the confirmation dialog's positive button, then idles so that whatever it posted
		// runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int storedQuestions(Activity activity) {
		// A separate helper on the same database file counts the rows, and it is closed
		// afterwards.
		ExamDbHelper helper = new ExamDbHelper(activity);
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM EXAM_DATA", null);
		int count = cursor.getCount();
		cursor.close();
		helper.close();
		return count;
	}

	@Test
	public void takesAnExamFromTheDashboardToItsGradedResult() {
		Home home = logIn("asha", "secret123");
		tapRow(home.examRecycler, 0);
		StartActivity start = awaitNext(home, StartActivity.class);
		assertEquals("Unit Test 1", text(start, R.id.exam_name));
		assertEquals("Mathematics", text(start, R.id.subject_name));
		assertEquals("30 min", text(start, R.id.time_limit));
		assertEquals("2027-03-31", text(start, R.id.end_date));
		assertEquals("6", text(start, R.id.total_marks));
		start.findViewById(R.id.start_exam).performClick();

		// Question 1: text with text options; the choices are exclusive.
		ExamActivity exam = awaitNext(start, ExamActivity.class);
		// Three circles, one per stored question.
		assertEquals(3, ((RecyclerView) exam.findViewById(R.id.round_numbers)).getAdapter().getItemCount());
		assertEquals("What is 2 + 3?", text(exam, R.id.question_text));
		assertEquals("5", exam.radio2Button.getText().toString());
		exam.radio1Button.performClick();
		// Clicking option 2 after option 1 leaves only option 2 checked.
		exam.radio2Button.performClick();
		assertFalse(exam.radio1Button.isChecked());
		assertTrue(exam.radio2Button.isChecked());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// 2 s of looper time from 30 minutes leaves 29:58, which matches the "00:29:5" prefix.
		assertTrue(text(exam, R.id.timer_text).startsWith("00:29:5"));

		// Question 2: an image question with an image option, both from the portal; the answered
		// question's circle is red.
		exam = pressNext(exam);
		RoundNumberAdapter circles = (RoundNumberAdapter) ((RecyclerView) exam.findViewById(R.id.round_numbers)).getAdapter();
		// After question 1 is answered its flag is "c", while question 2 still has "d".
		assertEquals("c", circles.items.get(0).status);
		assertEquals("d", circles.items.get(1).status);
		assertEquals("Triangle", exam.radio1Button.getText().toString());
		// A separate effectively final copy is needed for the lambda, because exam is reassigned.
		ExamActivity second = exam;
		// Both images load asynchronously, so the test waits for their drawables before tapping.
		await(() -> second.questionImageView.getDrawable() != null && second.choice2ImageView.getDrawable() != null);
		exam.questionImageView.performClick();
		ViewGroup enlarged = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		assertSame(exam.questionImageView.getDrawable(), ((ImageView) enlarged.getChildAt(0)).getDrawable());
		exam.radio3Button.performClick();

		// Question 3: a descriptive question answered with a photo, after the camera permission.
		exam = pressNext(exam);
		assertEquals(View.GONE, exam.findViewById(R.id.options).getVisibility());
		assertEquals("Submit", text(exam, R.id.next_button));
		exam.findViewById(R.id.photo_button).performClick();
		// The photo button asked for CAMERA with request code 100. The test grants it and calls
		// the callback directly, since nothing else delivers it here.
		assertEquals(100, shadowOf(exam).getLastRequestedPermission().requestCode);
		assertEquals(Manifest.permission.CAMERA, shadowOf(exam).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		exam.onRequestPermissionsResult(100, new String[] { Manifest.permission.CAMERA }, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent camera = shadowOf(exam).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The 8×8 bitmap in the "data" extra is what onActivityResult reads as the photo.
		shadowOf(exam).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		await(() -> "Answer image uploaded".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one photo upload reached the portal.
		assertEquals(1, portal.uploads.size());

		// Submit, confirmed: the portal grades 2 + 2 of 6 marks, the stored exam is cleared.
		confirmSubmit(exam);
		// last is a final copy for the lambda and for the checks after the screen changes.
		ExamActivity last = exam;
		await(() -> "Exam submitted, you got 4 of 6 marks".equals(ShadowToast.getTextOfLatestToast()));
		Home after = next(last, Home.class);
		// Submitting finishes the exam screen, and EXAM_DATA is left empty.
		assertTrue(last.isFinishing());
		assertEquals(0, storedQuestions(after));

		// The result then shows in Results with its marks.
		((NavigationView) after.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_result, 0);
		ResultActivity results = next(after, ResultActivity.class);
		await(() -> results.historyAdapter != null);
		assertEquals(1, results.historyAdapter.getItemCount());
		View row = results.historyList.getChildAt(0);
		assertEquals("Unit Test 1", ((TextView) row.findViewById(R.id.exam_name)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.result_status)).getText().toString());
	}

	@Test
	public void timeRunningOutSubmitsTheExamWhichCannotBeTakenAgain() {
		Home home = logIn("asha", "secret123");
		// Row 1's exam starts on its final question, so Next already reads Submit.
		ExamActivity exam = startExam(home, 1);
		assertEquals("Submit", text(exam, R.id.next_button));
		exam.radio2Button.performClick();
		// This much looper time lets the countdown finish, and that alone submits the exam.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
		await(() -> "Exam submitted, you got 0 of 2 marks".equals(ShadowToast.getTextOfLatestToast()));
		Home after = next(exam, Home.class);
		await(() -> after.examRecycler.getAdapter() != null);
		// A long press picks a row as a tap does.
		View row = after.examRecycler.getChildAt(1);
		// Only a down event is sent; idling inside await lets the long-press timeout pass.
		after.examRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
		await(() -> "You have already submitted this exam".equals(snackbarText(after)));
	}

	@Test
	public void offlineSubmitKeepsTheStoredAnswer() {
		Home home = logIn("asha", "secret123");
		ExamActivity exam = startExam(home, 1);
		exam.radio4Button.performClick();
		// The later choice replaces the earlier one, so "2" is stored with flag "c".
		exam.radio2Button.performClick();
		// The test goes offline after answering but before submitting.
		goOffline(exam);
		confirmSubmit(exam);
		await(() -> "please Check Internet Connection...".equals(snackbarText(exam)));
		// Without a network the exam screen stays open and the stored answer is kept.
		assertFalse(exam.isFinishing());
		Cursor cursor = exam.databaseHelper.database.rawQuery("SELECT options_ans, _flag FROM EXAM_DATA", null);
		assertTrue(cursor.moveToFirst());
		assertEquals("2", cursor.getString(0));
		assertEquals("c", cursor.getString(1));
		cursor.close();
	}

	@Test
	public void endReplyWithoutMessageStillEndsTheExamAndFailureStays() {
		Home home = logIn("ravi", "pass4567");
		ExamActivity exam = startExam(home, 0);
		// The listener is called directly with raw replies, without a request.
		new ExamEndResponseListener(exam).onResponse("1~@~Exam closed");
		assertEquals("Exam closed", ShadowToast.getTextOfLatestToast());
		assertFalse(exam.isFinishing());
		new ExamEndResponseListener(exam).onResponse("0");
		assertEquals("Something is Wrong Try Again", ShadowToast.getTextOfLatestToast());
		// By this point Home has been started and EXAM_DATA emptied; next takes that start
		// whichever reply caused it.
		next(exam, Home.class);
		assertEquals(0, storedQuestions(exam));
	}
}
