/*
 * Robolectric tests that run the Home dashboard against the test portal. Each test gets the portal
 * from AppTestSupport in @Before. It then logs in through the helpers or seeds the "user_info"
 * preferences directly. It waits for asynchronous replies with await and checks Home's views,
 * snackbars, dialogs and the activities it starts. Expected counts and texts come from the
 * portal's data file, so editing that file changes what these tests expect.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.await;
import static in.peldeto.onlineexam.AppTestSupport.goOffline;
import static in.peldeto.onlineexam.AppTestSupport.logIn;
import static in.peldeto.onlineexam.AppTestSupport.next;
import static in.peldeto.onlineexam.AppTestSupport.pullToRefresh;
import static in.peldeto.onlineexam.AppTestSupport.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import in.peldeto.onlineexam.Activities.Aboutus;
import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;
import in.peldeto.onlineexam.Activities.ResultActivity;
import in.peldeto.onlineexam.Activities.policy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.ExamPortal;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Tests edit this portal's public fields, such as the version or the exam rows, before the
	 * request they should affect.
	 */
	private ExamPortal portal;

	@Before
	public void startPortal() throws Exception {
		portal = AppTestSupport.portal();
	}

	@Test
	public void dashboardListsTheClassExamsAndTheNotice() {
		Home home = logIn("asha", "secret123");
		// The portal lists only exams whose class column matches the logged-in student's class, so
		// this count is the number of such rows in the data file.
		assertEquals(2, home.examRecycler.getAdapter().getItemCount());
		assertEquals("Mathematics", ((TextView) home.examRecycler.getChildAt(0).findViewById(R.id.subject_name)).getText().toString());
		assertEquals(View.VISIBLE, home.webView.getVisibility());
		assertTrue(shadowOf(home.webView).getLastLoadDataWithBaseURL().data.contains("Unit tests start on Monday."));
		// The portal sends logout_section "0" whenever the stored user id matches a student row;
		// "1" makes Home log out, as unknownStudentIsLoggedOut shows.
		assertEquals("0", home.logoutSection);
		// The profile picture arrives asynchronously, so the drawable is polled for rather than
		// read at once.
		await(() -> home.profileImage.getDrawable() != null);
		assertFalse(home.isFinishing());
	}

	@Test
	public void newerPortalAsksForTheUpdate() {
		// The dashboard reply carries app_version "0" when the checkversion the app sends is below
		// this number, and that is what brings up the update dialog here.
		portal.version = 17;
		Home home = logIn("ravi", "pass4567");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New update found", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's follow-up work is posted to the main looper; idling it runs that work before
		// the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=in.peldeto.onlineexam", store.getDataString());
	}

	@Test
	public void unknownStudentIsLoggedOut() {
		// User id "99" matches no student, so the portal answers with logout_section "1". Home
		// must then finish, open the login screen and drop user_id from the preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
				.putBoolean("loggedin", true).putString("user_id", "99").commit();
		Home home = Robolectric.setupActivity(Home.class);
		await(home::isFinishing);
		next(home, LoginActivity.class);
		assertFalse(home.getSharedPreferences("user_info", 0).contains("user_id"));
	}

	@Test
	public void emptyReplyAndOfflineAreShown() {
		// With no user_id saved, the portal's dashboard answers "[]", which Home reports as "Data
		// Not Found".
		Home empty = Robolectric.setupActivity(Home.class);
		await(() -> "Data Not Found".equals(snackbarText(empty)));

		// Offline is set on the application, so the next Home sees it from creation; the null
		// progressDialog shows that no request was started.
		goOffline(RuntimeEnvironment.getApplication());
		Home offline = Robolectric.setupActivity(Home.class);
		await(() -> "please Check Internet Connection...".equals(snackbarText(offline)));
		assertEquals(null, offline.progressDialog);
	}

	@Test
	public void pullToRefreshReloadsTheList() throws Exception {
		Home home = logIn("ravi", "pass4567");
		assertEquals(1, home.examRecycler.getAdapter().getItemCount());
		// A row in the data file's exam layout: column 2, "7", must be this student's class for
		// the dashboard to list it, and column 1 is the quiz id it is listed under.
		portal.exams.add(new String[] { "exam", "14", "7", "504", "Unit Test 2", "Hindi", "15", "2027-03-31", "2" });
		pullToRefresh(home.swipeRefresh);
		await(() -> home.examRecycler.getAdapter().getItemCount() == 2);
		assertFalse(home.swipeRefresh.isRefreshing());
	}

	@Test
	public void drawerOpensTheOtherScreensAndBackClosesItFirst() {
		Home home = logIn("asha", "secret123");
		NavigationView navigation = home.findViewById(R.id.nav_view);
		navigation.getMenu().performIdentifierAction(R.id.nav_result, 0);
		next(home, ResultActivity.class);
		navigation.getMenu().performIdentifierAction(R.id.nav_about, 0);
		next(home, Aboutus.class);
		navigation.getMenu().performIdentifierAction(R.id.nav_policy, 0);
		next(home, policy.class);

		DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
		drawer.openDrawer(Gravity.START, false);
		// A one-element array lets the anonymous listener, which can only capture effectively
		// final locals, report the drawer state back.
		boolean[] closing = { false };
		drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerStateChanged(int state) {
				closing[0] = state == DrawerLayout.STATE_SETTLING;
			}
		});
		// The close animation never ends under Robolectric: the drawer is seen to start closing.
		home.onBackPressed();
		assertTrue(closing[0]);
		assertFalse(home.isFinishing());
		// Closing without animation leaves the drawer shut, so the next back press reaches the
		// activity itself. The shadow is told the activity is not the task root before that press
		// is expected to finish it.
		drawer.closeDrawer(Gravity.START, false);
		shadowOf(home).setIsTaskRoot(false);
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void logoutAsksThenClearsTheLogin() {
		Home home = logIn("asha", "secret123");
		shadowOf(home).clickMenuItem(R.id.action_settings);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling must only dismiss the dialog: the login flag stays true.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(home.getSharedPreferences("user_info", 0).getBoolean("loggedin", false));

		shadowOf(home).clickMenuItem(R.id.action_settings);
		// Confirming must clear the login flag and open the login screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		next(home, LoginActivity.class);
		assertFalse(home.getSharedPreferences("user_info", 0).getBoolean("loggedin", false));
	}
}
