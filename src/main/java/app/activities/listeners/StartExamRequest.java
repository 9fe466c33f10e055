/*
 * Exam start request sent as a form-encoded POST, with seven parameters taken from StartActivity's
 * fields. getParams reads them each time it runs, not at construction, so the values the activity
 * holds when the body is built are the ones sent.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.StartActivity;

import java.util.HashMap;
import java.util.Map;

public class StartExamRequest extends com.android.volley.toolbox.StringRequest {
    public final StartActivity activity;


    public StartExamRequest(StartActivity activity, int method, String url, com.android.volley.Response.Listener stringListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Keys differ from the field names; for example, scholarNo goes out as "scholar_no_str"
        // and fullName as "stu_name".
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", this.activity.userId);
        params.put("exam_id", this.activity.examId);
        params.put("class_id", this.activity.classId);
        params.put("stu_name", this.activity.fullName);
        params.put("mobile", this.activity.mobileNo);
        params.put("scholar_no_str", this.activity.scholarNo);
        params.put("total_marks", this.activity.totalMarksStr);
        return params;
    }
}
