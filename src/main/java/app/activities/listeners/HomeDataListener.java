/*
 * Handles the dashboard response. It closes the progress dialog, then either shows a "Data Not
 * Found" snackbar or parses a JSON array. The array fills the Home activity's version, contact,
 * logout and information fields and its exam list. After parsing it may show an update dialog,
 * load HTML into the web view, or clear the saved user and restart at login. A successful parse
 * returns early; every failure path falls through to a single snackbar with a Dismiss action.
 */
package app.activities.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import exam.model.ExamItem;
import app.exam.adapters.SubjectAdapter;
import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.LoginActivity;
import in.peldeto.onlineexam.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeDataListener implements com.android.volley.Response.Listener {
    public final Home home;

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        if (home.progressDialog != null && home.progressDialog.isShowing()) {
            try {
                home.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        Snackbar snackbar;
        View.OnClickListener dismissListener;
        // Trimmed text "error" or "[]", in any case, counts as no data; the snackbar's Dismiss
        // action is then HomeInfoClickListener.instance.
        if (result.trim().equalsIgnoreCase("error") || result.trim().equalsIgnoreCase("[]")) {
            snackbar = Snackbar.make(home.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG);
            dismissListener = HomeInfoClickListener.instance;
        } else {
            try {
                JSONArray array = new JSONArray(result);
                // Each element overwrites the same four fields, so when there are several elements
                // the last one's values are the ones used below.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    home.appVersion = item.getString("app_version");
                    home.contactNo = item.getString("contact_no");
                    home.logoutSection = item.getString("logout_section");
                    home.anyInformation = item.getString("any_information");
                    // A failure inside exam_available is only logged; the four fields already read
                    // for this element stay set, and parsing goes on with the next element.
                    try {
                        JSONArray exams = new JSONArray(item.getString("exam_available"));
                        for (int j = 0; j < exams.length(); j++) {
                            JSONObject exam = exams.getJSONObject(j);
                            // Exams are appended to the existing examList, and the adapter is
                            // rebuilt and attached again for each outer element.
                            home.examList.add(new ExamItem(exam.getString("quiz_id"),
                                    exam.getString("subject_name")));
                        }
                        home.examAdapter = new SubjectAdapter(home.examList, home);
                        home.examRecycler.setHasFixedSize(true);
                        home.examRecycler.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.VERTICAL, false));
                        home.examRecycler.setAdapter(home.examAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An app_version of "0" shows an update dialog that cannot be cancelled; its
                // buttons are HomeUpdateListener and HomeAlertDismissListener.
                if (home.appVersion.equalsIgnoreCase("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(home);
                    builder.setTitle("New update found");
                    builder.setMessage("Check out the new update for " + home.getResources().getString(R.string.app_name)
                            + "! \nAvailable now Google Play.").setIcon(R.drawable.logo).setCancelable(false)
                            .setPositiveButton("Update Now", new HomeUpdateListener(home));
                    builder.setNegativeButton("Cancel", HomeAlertDismissListener.instance);
                    builder.create().show();
                }
                // Non-empty any_information is shown as UTF-8 HTML with JavaScript enabled and a
                // null base URL, and the web view is then made visible.
                if (!home.anyInformation.equalsIgnoreCase("")) {
                    (home.webSettings = home.webView.getSettings()).setJavaScriptEnabled(true);
                    home.webSettings.setDefaultTextEncodingName("utf-8");
                    home.webView.loadDataWithBaseURL(null, String.format(" %s ", home.anyInformation), "text/html; charset=UTF-8", "utf-8", null);
                    home.webView.setVisibility(View.VISIBLE);
                }
                // Log the user out when the server asks for it
                if (home.logoutSection.equalsIgnoreCase("1")) {
                    // Clearing user_info, starting login with clear-task and new-task flags, then
                    // finishing the affinity leaves login as the only screen; HomeLogoutListener
                    // follows the same steps.
                    SharedPreferences.Editor editor = home.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    Intent intent = new Intent(home, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home.startActivity(intent);
                    home.finishAffinity();
                    home.finish();
                }
                // Returning here keeps a successful parse from reaching the snackbar below.
                return;
            } catch (JSONException e) {
                snackbar = Snackbar.make(home.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG);
                dismissListener = HomeFooterClickListener.instance;
            }
        }
        snackbar.setAction("Dismiss", dismissListener);
        snackbar.show();
    }

    public HomeDataListener(Home activity) {
        this.home = activity;
    }
}
