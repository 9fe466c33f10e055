/*
 * Handles the login reply. A body of "error" or "[]", compared trimmed and ignoring case, shows
 * "User Id Invaild". Any other body is parsed as a JSON array of user records, whose fields are
 * saved to the "user_info" preferences before Home opens in a fresh task. A body that fails to
 * parse, or a record missing a key, shows the same message with a different no-op action listener.
 */
package app.activities.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements com.android.volley.Response.Listener {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        Snackbar snackbar;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // An empty array written another way, such as "[ ]", passes this check. The loop below
        // then runs zero times, and the method returns with nothing saved or shown.
        if (!response.trim().equalsIgnoreCase("error") && !response.trim().equalsIgnoreCase("[]")) {
            try {

                JSONArray loginJsonArray = new JSONArray(response);

                SharedPreferences sharedPreferences = this.activity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saving, apply() and the launch of Home all sit inside the loop, so each record
                // repeats them and later records overwrite the same keys; a one-element array does
                // this once.
                for (int i = 0; i < loginJsonArray.length(); i++) {
                    JSONObject userJsonObject = loginJsonArray.getJSONObject(i);
                    editor.putBoolean("loggedin", true);
                    editor.putString("user_id", userJsonObject.getString("stu_id"));
                    editor.putString("school_id", userJsonObject.getString("school_id"));
                    editor.putString("class_id", userJsonObject.getString("class"));
                    editor.putString("full_name", userJsonObject.getString("stu_name"));
                    editor.putString("school_name", userJsonObject.getString("school_name"));
                    editor.putString("scholar_no", userJsonObject.getString("scholar_no"));
                    editor.putString("course_name", userJsonObject.getString("course_name"));
                    // roll_no joins two fields with a slash; for example, enroll_prefix "EN" and
                    // scholar_no "123" give "EN/123".
                    editor.putString("roll_no", userJsonObject.getString("enroll_prefix")
                            + "/" + userJsonObject.getString("scholar_no"));
                    editor.putString("mobile_no", userJsonObject.getString("mobile"));
                    editor.apply();
                    Intent intent = new Intent(this.activity, Home.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                // The return skips the "User Id Invaild" snackbar below, which is reached only for
                // the "error" and "[]" bodies.
                return;
            } catch (JSONException e) {
                // A key missing from a later record lands here after the earlier records were
                // already saved and Home already started.
                snackbar = Snackbar.make(this.activity.parentLayout, "User Id Invaild", Snackbar.LENGTH_LONG);
                snackbar.setAction("Dismiss", LoginViewNoOpListener.instance);
                snackbar.show();
                return;
            }
        }


        snackbar = Snackbar.make(this.activity.parentLayout, "User Id Invaild", Snackbar.LENGTH_LONG);
        snackbar.setAction("Dismiss", LoginViewNoOpListenerTwo.instance);
        snackbar.show();

    }
}
