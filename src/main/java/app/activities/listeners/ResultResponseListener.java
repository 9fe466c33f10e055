/*
 * Turns the results reply into the history list. The reply is split on "~@~". A status of "0"
 * means the second part is a JSON array of results and the third is the student id. Each element
 * becomes a ResultItem appended to the activity's list, which a new ResultAdapter then displays.
 * Any other status toasts the second part and shows the "nofound" background.
 */
package app.activities.listeners;

import android.widget.Toast;

import in.peldeto.onlineexam.Activities.ResultActivity;
import in.peldeto.onlineexam.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.exam.adapters.ResultAdapter;
import exam.model.ResultItem;

public final class ResultResponseListener implements com.android.volley.Response.Listener {
    public final ResultActivity activity;

    public ResultResponseListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        JSONObject jsonObject;
        JSONArray jsonArray;
        String examName;
        String courseName;
        String subjectName;
        String totalMarks;
        String adminDeclare;
        String studentId;
        String obtainedMarks;
        // For example, "0~@~[{...},{...}]~@~42" yields two items, each carrying student id "42".
        String data[] = response.split("~@~");
        if (this.activity.progressDialog != null) {
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        }
        try {
            if (data[0].trim().equalsIgnoreCase("0")) {
                jsonArray = new JSONArray(data[1]);
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    examName = jsonObject.getString("examname");
                    courseName = jsonObject.getString("course_name");
                    subjectName = jsonObject.getString("subject_name");
                    totalMarks = jsonObject.getString("total_marks");
                    adminDeclare = jsonObject.getString("admin_declear");
                    studentId = data[2];
                    obtainedMarks = jsonObject.getString("get_marks");
                    this.activity.resultList.add(new ResultItem(examName, courseName, subjectName, totalMarks, adminDeclare, studentId, obtainedMarks));
                }
                // The adapter is rebuilt over the whole list after the loop, so it also shows any
                // items that were already in resultList before this reply.
                this.activity.historyAdapter = new ResultAdapter(this.activity.resultList, this.activity);
                this.activity.historyList.setAdapter(this.activity.historyAdapter);
            } else {

                Toast.makeText(this.activity, data[1].trim(), Toast.LENGTH_SHORT).show();
                this.activity.historyLayout.setBackgroundResource(R.drawable.nofound);
            }
        } catch (JSONException e) {
            // A malformed element ends the loop early; items added before it stay in resultList,
            // but no new adapter is set.
            e.printStackTrace();
        }
    }
}
