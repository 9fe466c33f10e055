/*
 * Robolectric tests of the login screen against the test portal. They cover the field checks that
 * hold the request back and the preferences and dashboard after a good login. They also cover the
 * snackbars for an unknown id, a wrong password and no connection.
 */
package in.peldeto.onlineexam;

import static in.peldeto.onlineexam.AppTestSupport.await;
import static in.peldeto.onlineexam.AppTestSupport.goOffline;
import static in.peldeto.onlineexam.AppTestSupport.logIn;
import static in.peldeto.onlineexam.AppTestSupport.snackbarText;
import static in.peldeto.onlineexam.AppTestSupport.submit;
import static in.peldeto.onlineexam.AppTestSupport.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void startPortal() throws Exception {
		AppTestSupport.portal();
	}

	@Test
	public void logsInSavesTheStudentAndShowsTheDashboard() {
		Home home = logIn("asha", "secret123");
		SharedPreferences prefs = home.getSharedPreferences("user_info", 0);
		assertTrue(prefs.getBoolean("loggedin", false));
		// The portal's login reply gives stu_id from the student row; the app saves it as user_id,
		// which the dashboard and result requests in the other tests send.
		assertEquals("1", prefs.getString("user_id", ""));
		assertEquals("GVS/101", prefs.getString("roll_no", ""));
		assertEquals("Asha Rao", home.nameView.getText().toString());
		assertEquals("Green Valley School", home.schoolView.getText().toString());
		assertEquals("GVS/101", home.rollNoView.getText().toString());
	}

	@Test
	public void fieldErrorsKeepTheRequestBack() {
		LoginActivity login = typeLogin("", "");
		// Empty fields each get an error, and no request is sent.
		assertEquals("Invaild User Id", login.usernameField.getError().toString());
		assertEquals("Invaild Password", login.passwordField.getError().toString());

		login = typeLogin("asha", "12345");
		assertNull(login.usernameField.getError());
		assertEquals("The password must be at least 6 characters", login.passwordField.getError().toString());
		// A five-character password fails the length rule; progressDialog stays null because the
		// request is never started.
		assertNull(login.progressDialog);

		// Six characters are enough, as the message says.
		login = typeLogin("asha", "123456");
		assertNull(login.passwordField.getError());
		// A progress dialog now exists, which is how the test sees that the request went out.
		assertTrue(login.progressDialog != null);
	}

	@Test
	public void unknownIdAndWrongPasswordAreShown() {
		// The portal answers an unknown contact with the plain text "error", which the screen
		// reports as an unknown user id.
		LoginActivity unknown = typeLogin("nobody", "secret123");
		await(() -> "User Id Invaild".equals(snackbarText(unknown)));
		assertFalse(unknown.progressDialog.isShowing());

		// For a known contact with a wrong password, the portal replies with status 400 and a
		// message naming the contact. The screen shows that text, starts no activity and saves no
		// login.
		LoginActivity wrong = typeLogin("asha", "wrong-password");
		await(() -> "Wrong password for asha".equals(snackbarText(wrong)));
		assertNull(shadowOf(wrong).getNextStartedActivity());
		assertFalse(wrong.getSharedPreferences("user_info", 0).getBoolean("loggedin", false));
	}

	@Test
	public void offlineShowsASnackbar() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// Going offline after setup but before the submit checks the connection test at submit
		// time; no progress dialog is created.
		goOffline(login);
		submit(login, "asha", "secret123");
		await(() -> "please Check Internet Connection...".equals(snackbarText(login)));
		assertNull(login.progressDialog);
	}
}
