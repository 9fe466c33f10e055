/*
 * Parses the start-exam reply, saves exam settings to preferences and each question to the local
 * database, then opens the exam screen. The reply is one string split on "~@~": status, then a
 * JSON array of questions, then the result id. Question and option text are built in
 * StartActivity's shared fields before each row is inserted.
 */
package app.activities.listeners;

import android.content.Intent;
import android.widget.Toast;

import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.Activities.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StartExamResponseListener implements com.android.volley.Response.Listener {
    public final StartActivity activity;

    @Override
    public final void onResponse(Object result) {
        JSONArray jsonArr;
        JSONObject jsonObj;

        // Volley hands the body over as an Object, so the request must deliver a String for this
        // cast to work.
        String response = (String) result;

        // The dialog opened on click is closed first, whatever the outcome.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // Response parts are separated by "~@~": status, then questions (or a message), then the result id
        String responseData;
        responseData = response.split("~@~")[0].trim();
        // Status "0" (trimmed, any case) is the only value that leads to parsing questions; for
        // example "0~@~[...]~@~42" takes this path.
        boolean success = responseData.equalsIgnoreCase("0");
        String message;

        if (success) {
            message = "Data Not Found";
        } else {
            // For any other status, the trimmed second part becomes the toast text. With status
            // "0" the message stays "Data Not Found" and is shown only if parsing fails.
            message = response.split("~@~")[1].trim();
        }

        if (success) {
            try {
                responseData = response.split("~@~")[1];
                jsonArr = new JSONArray(responseData);

                // An empty array inserts nothing and writes no preferences, yet it still closes
                // the database and starts the exam screen.
                int i = 0;
                while (true) {
                    if (i >= jsonArr.length()) {
                        break;
                    }

                    jsonObj = jsonArr.getJSONObject(i);
                    // Exam-wide settings come only from the first question object and are saved
                    // once with apply().
                    if (i == 0) {
                        activity.prefsEditor.putString("examname", jsonObj.getString("examname"));
                        activity.prefsEditor.putString("total_marks", jsonObj.getString("marks"));
                        String time = jsonObj.getString("time_limit");
                        // The time limit is multiplied by 1000 before saving, so "90" becomes
                        // "90000"; it must be an integer string.
                        time = String.valueOf(Integer.parseInt(time) * 1000);
                        activity.prefsEditor.putString("time_limit", time);
                        activity.prefsEditor.putString("exam_id", activity.examId);
                        // The third part of the reply is stored untrimmed as the result id, and
                        // next_order_id starts at "0".
                        activity.prefsEditor.putString("result_id", response.split("~@~")[2]);
                        activity.prefsEditor.putString("next_order_id", "0");
                        activity.prefsEditor.apply();
                    }

                    String questionNumber;
                    String position;

                    // The shared fields are reset on each pass, so a question with neither text
                    // nor image stores "" instead of the previous question's value.
                    activity.option4Text = "";
                    activity.option3Text = "";
                    activity.option2Text = "";
                    activity.option1Text = "";
                    activity.questionText  = "";

                    // Text wins over image. If the text is "null" or empty, the image file name is
                    // appended to the image base path, and the field stays "" when the image is
                    // also "null" or empty.
                    if (jsonObj.getString("question").equalsIgnoreCase("null") ||
                        jsonObj.getString("question").equalsIgnoreCase("")) {
                        if (!jsonObj.getString("question_image").equalsIgnoreCase("null") &&
                            !jsonObj.getString("question_image").equalsIgnoreCase("")){
                            activity.questionText = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("question_image");
                        }
                    } else {
                        activity.questionText = jsonObj.getString("question");
                    }

                    // Options follow the same text-or-image rule: op1..op4 with opimg1..opimg4 go
                    // into option1Text..option4Text.
                    if (jsonObj.getString("op1").equalsIgnoreCase("null") ||
                        jsonObj.getString("op1").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg1").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg1").equalsIgnoreCase("")){
                            activity.option1Text = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg1");
                        }
                    } else {
                        activity.option1Text = jsonObj.getString("op1");
                    }

                    if (jsonObj.getString("op2").equalsIgnoreCase("null") ||
                        jsonObj.getString("op2").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg2").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg2").equalsIgnoreCase("")){
                            activity.option2Text = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg2");
                        }
                    } else {
                        activity.option2Text = jsonObj.getString("op2");
                    }

                    if (jsonObj.getString("op3").equalsIgnoreCase("null") ||
                        jsonObj.getString("op3").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg3").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg3").equalsIgnoreCase("")){
                            activity.option3Text = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg3");
                        }
                    } else {
                        activity.option3Text = jsonObj.getString("op3");
                    }

                    if (jsonObj.getString("op4").equalsIgnoreCase("null") ||
                        jsonObj.getString("op4").equalsIgnoreCase("")){
                        if (!jsonObj.getString("opimg4").equalsIgnoreCase("null") &&
                            !jsonObj.getString("opimg4").equalsIgnoreCase("")){
                            activity.option4Text = "https://www.exam-portal.example/onlineexam/assets/images/question/" +
                                    jsonObj.getString("opimg4");
                        }
                    }else {
                        activity.option4Text = jsonObj.getString("op4");
                    }

                    // Incrementing before numbering makes question numbers 1-based.
                    i++;
                    questionNumber = String.valueOf(i);
                    // Only the final element is marked "last". With 3 questions the positions are
                    // first, first, last, and a single question gets "last".
                    if (questionNumber.equalsIgnoreCase(String.valueOf(jsonArr.length()))) {
                        position = "last";
                    } else {
                        position = "first";
                    }

                    activity.databaseHelper.insertQuestion(questionNumber,
                            jsonObj.getString("id"),
                            activity.questionText,
                            jsonObj.getString("option_descriptive"),
                            activity.option1Text,
                            activity.option2Text,
                            activity.option3Text,
                            activity.option4Text,
                            jsonObj.getString("correct_ans"),
                            jsonObj.getString("ques_marks"),
                            position);
                }

                // The database is closed only after every row is inserted, then the exam screen
                // opens; the return skips the toast.
                activity.databaseHelper.database.close();
                activity.startActivity(new Intent(activity, ExamActivity.class));
                return;
            } catch (JSONException e) {
            } // Falls through to the "Data Not Found" toast
        }

        // Reached for a non-"0" status or for malformed JSON.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public StartExamResponseListener(StartActivity activity) {
        this.activity = activity;
    }
}
