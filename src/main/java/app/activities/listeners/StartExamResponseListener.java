package app.activities.listeners;

import android.content.Intent;
import android.widget.Toast;

import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.Activities.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler for the start-exam request. It stores exam details in preferences, writes one
 * database row per question, then opens ExamActivity.
 */
public final class StartExamResponseListener implements com.android.volley.Response.Listener {
    public final StartActivity activity;

    @Override
    public final void onResponse(Object obj) {
        JSONArray jsonArr;
        JSONObject jsonObj;

        String response = (String) obj;

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // Response parts are separated by "~@~": status, then questions (or a message), then the result id
        String responseData;
        responseData = response.split("~@~")[0].trim();
        // A status of "0" leads into question loading. Any other status shows part 1 of the
        // response as the toast text, so the response must have at least two parts.
        boolean expr = responseData.equalsIgnoreCase("0");
        String s;

        if (expr) {
            // On the "0" path this text appears only if JSON parsing fails.
            s = "Data Not Found";
        } else {
            s = response.split("~@~")[1].trim();
        }

        if (expr) {
            try {
                responseData = response.split("~@~")[1];
                jsonArr = new JSONArray(responseData);

                // An empty array skips the loop, so no preferences are written, but the database
                // is still closed and ExamActivity still starts.
                int i = 0;
                while (true) {
                    if (i >= jsonArr.length()) {
                        break;
                    }

                    jsonObj = jsonArr.getJSONObject(i);
                    // Exam-wide values come only from the first question object and are saved
                    // once.
                    if (i == 0) {
                        activity.prefsEditor.putString("examname", jsonObj.getString("examname"));
                        activity.prefsEditor.putString("total_marks", jsonObj.getString("marks"));
                        String time = jsonObj.getString("time_limit");
                        // time_limit must be an integer string; it is multiplied by 1000, e.g.
                        // "90" becomes "90000".
                        time = String.valueOf(Integer.parseInt(time) * 1000);
                        activity.prefsEditor.putString("time_limit", time);
                        activity.prefsEditor.putString("exam_id", activity.examId);
                        // On this path the result id is part 2, so the response needs three parts.
                        activity.prefsEditor.putString("result_id", response.split("~@~")[2]);
                        // A freshly loaded exam always starts with next_order_id "0".
                        activity.prefsEditor.putString("next_order_id", "0");
                        activity.prefsEditor.apply();
                    }

                    String nextQuestion;
                    String position;

                    // Clearing these first means a question with neither text nor image stores ""
                    // rather than the previous question's value.
                    activity.extraText5 = "";
                    activity.extraText4 = "";
                    activity.extraText3 = "";
                    activity.extraText2 = "";
                    activity.extraText  = "";

                    // Text wins over an image. The literal string "null" (any case) or "" counts
                    // as no text, and then the image file name is appended to the image base path.
                    if (jsonObj.getString("question").equalsIgnoreCase("null") ||
                        jsonObj.getString("question").equalsIgnoreCase("")) {
                        if (!jsonObj.getString("question_image").equalsIgnoreCase("null") &&
                            !jsonObj.getString("question_image").equalsIgnoreCase("")){
                            activity.extraText = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("question_image");
                        }
                    } else {
                        activity.extraText = jsonObj.getString("question");
                    }

                    // Options follow the same text-or-image rule: op1..op4 with opimg1..opimg4 go
                    // into extraText2..extraText5.
                    if (jsonObj.getString("op1").equalsIgnoreCase("null") ||
                        jsonObj.getString("op1").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg1").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg1").equalsIgnoreCase("")){
                            activity.extraText2 = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg1");
                        }
                    } else {
                        activity.extraText2 = jsonObj.getString("op1");
                    }

                    if (jsonObj.getString("op2").equalsIgnoreCase("null") ||
                        jsonObj.getString("op2").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg2").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg2").equalsIgnoreCase("")){
                            activity.extraText3 = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg2");
                        }
                    } else {
                        activity.extraText3 = jsonObj.getString("op2");
                    }

                    if (jsonObj.getString("op3").equalsIgnoreCase("null") ||
                        jsonObj.getString("op3").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg3").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg3").equalsIgnoreCase("")){
                            activity.extraText4 = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg3");
                        }
                    } else {
                        activity.extraText4 = jsonObj.getString("op3");
                    }

                    if (jsonObj.getString("op4").equalsIgnoreCase("null") ||
                        jsonObj.getString("op4").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg4").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg4").equalsIgnoreCase("")){
                            activity.extraText5 = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg4");
                        }
                    }else {
                        activity.extraText5 = jsonObj.getString("op4");
                    }

                    // The increment comes before the number is built, so question numbers are
                    // 1-based. For three questions they are "1", "2", "3", and only "3" gets
                    // "last".
                    i++;
                    nextQuestion = String.valueOf(i);
                    if (nextQuestion.equalsIgnoreCase(String.valueOf(jsonArr.length()))) {
                        position = "last";
                    } else {
                        // Every question except the final one is marked "first", middle ones
                        // included.
                        position = "first";
                    }

                    activity.dbHelper.insertQuestion(nextQuestion,
                            jsonObj.getString("id"),
                            activity.extraText,
                            jsonObj.getString("option_descriptive"),
                            activity.extraText2,
                            activity.extraText3,
                            activity.extraText4,
                            activity.extraText5,
                            jsonObj.getString("correct_ans"),
                            jsonObj.getString("ques_marks"),
                            position);
                }

                // The database is closed once, after all inserts and before the exam screen
                // starts.
                activity.dbHelper.database.close();
                activity.startActivity(new Intent(activity, ExamActivity.class));
                return;
            } catch (JSONException e) {
            } // Falls through to the "Data Not Found" toast
        }

        // Reached for a non-"0" status or for malformed JSON.
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
    }

    public StartExamResponseListener(StartActivity object) {
        this.activity = object;
    }
}
