/*
 * Feeds replies straight to the app's response listeners, adapter and circle transform, with no
 * network, and checks what they store, show or start. StartExamResponseListener parses a
 * "~@~"-separated reply, saves the exam settings in StartActivity's prefs and opens ExamActivity,
 * whose database then holds the questions. The Home and login listeners turn failure replies into
 * snackbars.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.goOffline;
import static in.peldeto.onlineexam.AppTestSupport.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import app.activities.listeners.HomeDataListener;
import app.activities.listeners.HomeLoginResponseListener;
import app.activities.listeners.LoginResponseListener;
import app.activities.listeners.StartExamResponseListener;
import app.exam.adapters.RoundNumberAdapter;
import app.online.exam.model.RoundItem;
import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;
import in.peldeto.onlineexam.Activities.StartActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on, fed with replies the portal can give. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static final String IMAGES = "https://www.exam-portal.example/onlineexam/assets/images/question/";

	/**
	 * Builds one question object with the portal's field names. Only the id, text, question image,
	 * first option and first option image vary; op4 is always empty and opimg4 is always "null".
	 */
	private static String question(String id, String text, String image, String op1, String opimg1) {
		return "{\"examname\":\"T\",\"marks\":\"4\",\"time_limit\":\"90\",\"id\":\"" + id + "\",\"question\":\"" + text
				+ "\",\"question_image\":\"" + image + "\",\"op1\":\"" + op1 + "\",\"op2\":\"b\",\"op3\":\"c\",\"op4\":\"\","
				+ "\"opimg1\":\"" + opimg1 + "\",\"opimg2\":\"null\",\"opimg3\":\"null\",\"opimg4\":\"null\","
				+ "\"option_descriptive\":\"1\",\"correct_ans\":\"1\",\"ques_marks\":\"2\"}";
	}

	@Test
	public void questionsAreStoredAsTextOrImageWithTheLastMarked() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		// The reply is a status, a question array and a result id, joined by "~@~"; status "0"
		// marks success.
		new StartExamResponseListener(start).onResponse("0~@~[" + question("7", "null", "q.png", "null", "a.png") + ","
				+ question("8", "Why?", "q.png", "", "null") + "," + question("9", "", "null", "yes", "a.png") + "]~@~42");
		assertEquals(ExamActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		// The 90-second time_limit is stored in milliseconds: 90 × 1000 = 90000.
		assertEquals("90000", start.prefs.getString("time_limit", ""));
		assertEquals("42", start.prefs.getString("result_id", ""));
		assertEquals("0", start.prefs.getString("next_order_id", ""));

		ExamActivity exam = Robolectric.setupActivity(ExamActivity.class);
		// Question 7's text "null" with image q.png became IMAGES + q.png. Its option "null" with
		// image a.png became IMAGES + a.png, and the empty option 4 with image "null" stayed "".
		// Question 8 keeps its text "Why?" although it has an image. Question 9, with empty text
		// and image "null", is stored as "". q_count numbers the rows from 1, and only the final
		// row is marked "last".
		Cursor rows = exam.databaseHelper.database.rawQuery("SELECT q_count, question, op_one, op_four, first_last FROM EXAM_DATA ORDER BY _id", null);
		String[][] expected = {
				{ "1", IMAGES + "q.png", IMAGES + "a.png", "", "first" },
				{ "2", "Why?", "", "", "first" },
				{ "3", "", "yes", "", "last" } };
		for (String[] row : expected) {
			rows.moveToNext();
			assertEquals(Arrays.asList(row), Arrays.asList(rows.getString(0), rows.getString(1), rows.getString(2), rows.getString(3), rows.getString(4)));
		}
		rows.close();
	}

	@Test
	public void failedRepliesShowTheirMessage() {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		// Status "1" shows the message part as a toast.
		new StartExamResponseListener(start).onResponse("1~@~You have already submitted this exam");
		assertEquals("You have already submitted this exam", ShadowToast.getTextOfLatestToast());
		// Status "0" with an array that is not JSON ends in "Data Not Found" and starts no
		// activity.
		new StartExamResponseListener(start).onResponse("0~@~not json~@~1");
		assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(start).getNextStartedActivity());

		// Home is created after going offline, as in HomeTest's offline case, so the snackbars
		// checked below come from the replies fed here.
		goOffline(start);
		Home home = Robolectric.setupActivity(Home.class);
		new HomeLoginResponseListener(home).onResponse("1~@~No such exam for your class");
		// A second of fake time lets the snackbar appear before its text is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("No such exam for your class", snackbarText(home));
		new HomeDataListener(home).onResponse("<html>");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Data Not Found", snackbarText(home));

		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// An empty array from login counts as an unknown user id.
		new LoginResponseListener(login).onResponse("[]");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("User Id Invaild", snackbarText(login));
	}

	@Test
	public void answeredCirclesAreRed() {
		Home home = Robolectric.setupActivity(Home.class);
		// Binding position 0, item "C", must give the red circle with white text; position 1, item
		// "d", must give the plain circle with black text.
		RoundNumberAdapter adapter = new RoundNumberAdapter(Arrays.asList(new RoundItem("1", "C"), new RoundItem("2", "d")), home);
		FrameLayout parent = new FrameLayout(home);
		RoundNumberAdapter.RoundNumberViewHolder holder = (RoundNumberAdapter.RoundNumberViewHolder) adapter.onCreateViewHolder(parent, 0);
		adapter.onBindViewHolder(holder, 0);
		assertEquals(R.drawable.round_red, shadowOf(holder.numberText.getBackground()).getCreatedFromResId());
		assertEquals(Color.WHITE, holder.numberText.getCurrentTextColor());
		adapter.onBindViewHolder(holder, 1);
		assertEquals("2", holder.numberText.getText().toString());
		assertEquals(R.drawable.round, shadowOf(holder.numberText.getBackground()).getCreatedFromResId());
		assertEquals(Color.BLACK, holder.numberText.getCurrentTextColor());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void circleTransformCropsTheCentredSquare() {
		// The square's side is the shorter edge, 120. Centring it on the 200-pixel width leaves
		// (200 - 120) / 2 = 40 columns cut off on each side.
		Bitmap source = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		// The 40 columns either side of the centred square are blue: none of them may show.
		for (int y = 0; y < 120; y++) {
			for (int x = 0; x < 40; x++) {
				source.setPixel(x, y, Color.BLUE);
				source.setPixel(199 - x, y, Color.BLUE);
			}
		}
		Home.CircleTransform transform = new Home.CircleTransform();
		Bitmap circle = transform.transform(source);
		assertEquals(120, circle.getWidth());
		assertEquals(120, circle.getHeight());
		// Points inside the radius-60 circle must be red, even one pixel from its left and right
		// edges, so no blue column was kept. The corner at (2, 2) lies outside the circle and must
		// be transparent.
		assertEquals(Color.RED, circle.getPixel(60, 60));
		assertEquals(Color.RED, circle.getPixel(1, 60));
		assertEquals(Color.RED, circle.getPixel(118, 60));
		assertEquals(Color.TRANSPARENT, circle.getPixel(2, 2));
		assertEquals("circle", transform.key());
	}
}
