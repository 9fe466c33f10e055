/*
 * Shows the about screen with a fixed version text and a team label whose taps go to
 * AboutusTermsListener. Every action-bar item, the up arrow included, leaves through
 * onBackPressed.
 */
package in.peldeto.onlineexam.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.listeners.AboutusTermsListener;

import in.peldeto.onlineexam.R;

public class Aboutus extends AppCompatActivity {

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		TextView teamAbout = findViewById(R.id.teamabout);
		TextView versionCode = findViewById(R.id.version_code);

		// This text is set by hand, not read from the package, so it has to be edited for each
		// release.
		versionCode.setText("1.1.6");
		teamAbout.setOnClickListener(new AboutusTermsListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return super.onOptionsItemSelected(item);

	}
}
