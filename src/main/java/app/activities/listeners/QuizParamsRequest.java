/*
 * String request for a quiz that sends the quiz id, together with Home's user, class and school
 * ids, as form parameters.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.Home;

import java.util.HashMap;
import java.util.Map;

public class QuizParamsRequest extends com.android.volley.toolbox.StringRequest {

    public final Home home;
    public final String quizId;

    public QuizParamsRequest(Home home, final int method, String url, final com.android.volley.Response.Listener listener,
                             final com.android.volley.Response.ErrorListener errorListener, String quizId) {
        super(method, url, listener, errorListener);
        this.home = home;
        this.quizId = quizId;
    }


    @Override
    public Map<String, String> getParams() {
        // The map is built anew on each call, so the Home values are read when Volley asks for the
        // parameters, not when the request is created.
        Map<String, String> params = new HashMap<>();
        params.put("quiz_id", this.quizId);
        params.put("user_id", this.home.userId);
        params.put("class_id", this.home.classId);
        params.put("school_id", this.home.schoolId);
        return params;
    }
}
