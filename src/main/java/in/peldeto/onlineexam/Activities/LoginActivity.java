/*
 * Login screen: binds the username and password fields and hands the whole activity to
 * LoginButtonClickListener, which can reach its public fields such as loginUrl and progressDialog.
 * On creation it also asks for location, storage, camera and phone permissions in a single
 * request.
 */
package in.peldeto.onlineexam.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.activities.listeners.LoginButtonClickListener;

import in.peldeto.onlineexam.R;

public class LoginActivity extends AppCompatActivity {
	public static final int NONE = 0;
	public String username;
	public String password;
	public EditText usernameField;
	public EditText passwordField;
	public Button loginButton;
	public String loginUrl = "https://www.examportal.example/onlineexam/Android/login_student";
	public int networkState;
	public ProgressDialog progressDialog;
	public RelativeLayout parentLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		getWindow().getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		usernameField = findViewById(R.id.sign_up_username);
		passwordField = findViewById(R.id.sign_up_password);
		parentLayout = findViewById(R.id.linearLayout_parent);
		loginButton = findViewById(R.id.loginclick);

		// Only fine location is checked, so once it is granted the other four permissions are not
		// asked for again, even if they were denied.
		if (androidx.core.content.ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// The request code is 1. This class does not override the permission result callback,
			// so the answers are not handled here.
			androidx.core.app.ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.CAMERA,
							Manifest.permission.CALL_PHONE }, 1);

		}

		loginButton.setOnClickListener(new LoginButtonClickListener(this));
	}

}
