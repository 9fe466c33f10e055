/*
 * Drives the app under Robolectric the way a user would: it logs in through the real login screen,
 * follows each started screen, and waits for replies by idling the main looper. Every screen
 * change goes through the started-activity queue, so a step fails as soon as the expected screen
 * was not started. await is the one wait primitive, and the login, dashboard and next-screen
 * helpers build on it.
 */
package in.peldeto.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import portal.ExamPortal;

/** Runs the app against the portal stand-in, the way a user moves through it. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	public static ExamPortal portal() throws Exception {
		// Each call starts a fresh portal; ExamFlowTest calls it before every test.
		return ExamPortal.start();
	}

	/** Moves the main looper on until the condition holds, while replies arrive on other threads. */
	public static void await(BooleanSupplier condition) {
		// Gives up after 500 rounds: 25 s of looper time (500 × 50 ms) and about 10 s of real
		// sleep (500 × 20 ms).
		for (int i = 0; i < 500; i++) {
			// Idling first runs any replies, timers and posts already on the main looper before
			// the condition is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not reached");
	}

	/** Asserts that the activity started the given screen, and opens it with that intent. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent from the queue, so a second next for the same
		// start finds nothing and fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume with the same intent the app sent, so its extras
		// reach the new screen.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits until the activity starts a screen, then asserts and opens it as next does. */
	public static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
		// peek leaves the intent in the queue so that next can still take it.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, screen);
	}

	public static void submit(LoginActivity login, String contact, String password) {
		login.usernameField.setText(contact);
		login.passwordField.setText(password);
		login.loginButton.performClick();
	}

	public static LoginActivity typeLogin(String contact, String password) {
		// Granted, so the login screen asks for no permissions.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		submit(login, contact, password);
		return login;
	}

	/** Opens the dashboard that a login started, once its exams are listed. */
	public static Home openHome(LoginActivity login) {
		Home home = awaitNext(login, Home.class);
		// Waits until examRecycler has an adapter before the dashboard is returned.
		await(() -> home.examRecycler.getAdapter() != null);
		return home;
	}

	/** Logs in through the login screen and opens the dashboard it starts, loaded. */
	public static Home logIn(String contact, String password) {
		return openHome(typeLogin(contact, password));
	}

	/** Pulls to refresh: runs the listener the screen registered, as the gesture does. */
	public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
		// mListener is a private field of SwipeRefreshLayout. Reading it by reflection calls the
		// registered listener without a drag gesture, and it fails with NoSuchFieldException if
		// the library renames the field.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
	}

	public static void goOffline(Context context) {
		// With no active network, the screens' network checks report 0.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The text of the newest snackbar on the screen; an older one may still be leaving. */
	public static String snackbarText(Activity activity) {
		TextView text = newest(activity.getWindow().getDecorView());
		return text == null ? null : text.getText().toString();
	}

	/**
	 * A depth-first walk that keeps the last matching view found. A view added later therefore
	 * wins over one still leaving, and the result is null when there is none.
	 */
	private static TextView newest(View view) {
		TextView found = view.getId() == com.google.android.material.R.id.snackbar_text ? (TextView) view : null;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView child = newest(((ViewGroup) view).getChildAt(i));
			found = child == null ? found : child;
		}
		return found;
	}
}
