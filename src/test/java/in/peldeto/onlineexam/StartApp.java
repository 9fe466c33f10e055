/*
 * Runs the launch path once and prints how far it got: after 2.1 seconds of fake time the splash
 * screen must open the login screen. Only when the contact property is set does it submit those
 * credentials, with "" as the password if none is given. It then reports the name and the exam
 * count Home shows.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.next;
import static in.peldeto.onlineexam.AppTestSupport.openHome;
import static in.peldeto.onlineexam.AppTestSupport.submit;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, with the portal stand-in running, and says which screen it
 * reached; with -Dcontact and -Dpassword it logs in there too. Not part of the test suite:
 * mvn -q test -Dtest=StartApp [-Dcontact=asha -Dpassword=secret123]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppTestSupport.portal();
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		LoginActivity login = next(splash, LoginActivity.class);
		System.out.println("Reached LoginActivity");
		if (System.getProperty("contact") != null) {
			shadowOf(login).getNextStartedActivity(); // the permission request the login screen makes
			submit(login, System.getProperty("contact"), System.getProperty("password", ""));
			Home home = openHome(login);
			System.out.println("Reached Home: " + home.nameView.getText() + ", "
					+ home.examRecycler.getAdapter().getItemCount() + " exams open");
		}
	}
}
