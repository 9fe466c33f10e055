package app.activities.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
        Home activity = this.home;
        String result = (String) response;
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        Snackbar snackbar;
        View.OnClickListener dismissListener;
        if (result.trim().equalsIgnoreCase("error") || result.trim().equalsIgnoreCase("[]")) {
            snackbar = Snackbar.make(activity.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG);
            dismissListener = HomeInfoClickListener.instance;
        } else {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    activity.appVersion = item.getString("app_version");
                    activity.contactNo = item.getString("contact_no");
                    activity.logoutSection = item.getString("logout_section");
                    activity.anyInformation = item.getString("any_information");
                    try {
                        JSONArray exams = new JSONArray(item.getString("exam_available"));
                        for (int j = 0; j < exams.length(); j++) {
                            JSONObject exam = exams.getJSONObject(j);
                            activity.examList.add(new ExamItem(exam.getString("quiz_id"),
                                    exam.getString("subject_name")));
                        }
                        activity.examAdapter = new SubjectAdapter(activity.examList, activity);
                        activity.examRecycler.setHasFixedSize(true);
                        activity.examRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        activity.examRecycler.setAdapter(activity.examAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (activity.appVersion.equalsIgnoreCase("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("New update found");
                    builder.setMessage("Check out the new update for " + activity.getResources().getString(R.string.app_name)
                            + "! \nAvailable now Google Play.").setIcon(R.drawable.logo).setCancelable(false)
                            .setPositiveButton("Update Now", new HomeUpdateListener(activity));
                    builder.setNegativeButton("Cancel", HomeAlertDismissListener.instance);
                    builder.create().show();
                }
                if (!activity.anyInformation.equalsIgnoreCase("")) {
                    (activity.webSettings = activity.webView.getSettings()).setJavaScriptEnabled(true);
                    activity.webSettings.setDefaultTextEncodingName("utf-8");
                    activity.webView.loadDataWithBaseURL(null, String.format(" %s ", activity.anyInformation), "text/html; charset=UTF-8", "utf-8", null);
                    activity.webView.setVisibility(View.VISIBLE);
                }
                // Log the user out when the server asks for it
                if (activity.logoutSection.equalsIgnoreCase("1")) {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                    activity.finish();
                }
                return;
            } catch (JSONException e) {
                snackbar = Snackbar.make(activity.findViewById(R.id.parent22), "Data Not Found", Snackbar.LENGTH_LONG);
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
