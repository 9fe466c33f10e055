/*
 * Shows the splash image for two seconds, then opens Home when the "loggedin" preference is true
 * and LoginActivity otherwise, and finishes itself.
 */
package in.peldeto.onlineexam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

public class SplashScreen extends AppCompatActivity {
	public Intent intentAction;
	public boolean isLoggedIn;
	public SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The timer runs 2000 ms in total with a 1000 ms interval. onTick runs at the start and
		// may run again before onFinish, each time restarting the fade-in.
		new CountDownTimer(2000L, 1000L) {
			@Override
			public void onFinish() {
				// Back or a restart destroyed this screen: it opens nothing then.
				if (isDestroyed()) {
					return;
				}
				preferences = getSharedPreferences("user_info", MODE_PRIVATE);
				// A missing key counts as false, so a fresh install goes to the login screen.
				isLoggedIn = preferences.getBoolean("loggedin", false);
				intentAction = isLoggedIn ? new Intent(SplashScreen.this,
						Home.class) : new Intent(SplashScreen.this,
						LoginActivity.class);
				intentAction.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentAction);
				// Finishing removes the splash from the back stack, so back from the next screen
				// does not return here.
				finish();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				findViewById(R.id.iv_splash).setVisibility(View.VISIBLE);
				findViewById(R.id.iv_splash).startAnimation(
						AnimationUtils.loadAnimation(SplashScreen.this,
								R.anim.fade_in));
			}
		}.start();
	}
}
