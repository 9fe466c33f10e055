/*
 * Posts a photo answer to the URL it is given as form fields, and hands Volley's whole network
 * response to the listener without parsing it. Volley calls getParams while it builds the request
 * body. The ids are therefore read from the activity's "user_info" preferences at that moment, not
 * when the request is created.
 */
package app.activities.listeners;

import in.peldeto.onlineexam.Activities.ExamActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a photo answer (Base64) with the ids saved by ExamCameraPermissionListener. The raw reply
 * goes to the listener, which reads its "message".
 */
public class ExamImageUploadRequest extends com.android.volley.Request<com.android.volley.NetworkResponse> {
    public final ExamActivity activity;
    public final com.android.volley.Response.Listener listener;
    public final String image;

    public ExamImageUploadRequest(ExamActivity activity, String url, com.android.volley.Response.Listener listener,
                                  com.android.volley.Response.ErrorListener errorListener, String image) {
        super(Method.POST, url, errorListener);
        this.activity = activity;
        this.listener = listener;
        this.image = image;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // A missing key is sent as an empty string rather than left out. The question id comes
        // from image_save_real_id, while onActivityResult uses image_save_id as the local row key.
        params.put("user_id", this.activity.prefs.getString("user_id", ""));
        params.put("exam_id", this.activity.prefs.getString("exam_id", ""));
        params.put("result_id", this.activity.prefs.getString("result_id", ""));
        params.put("q_id", this.activity.prefs.getString("image_save_real_id", ""));
        params.put("ques_marks", this.activity.prefs.getString("ques_marks", ""));
        params.put("image", this.image);
        return params;
    }

    @Override
    public com.android.volley.Response<com.android.volley.NetworkResponse> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // The response is passed on unchanged, with cache headers parsed from it. No status or
        // body check happens here, so any reply that Volley treats as a success reaches the
        // listener.
        return com.android.volley.Response.success(response, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deliverResponse(com.android.volley.NetworkResponse response) {
        // listener is a raw Response.Listener, which is why the unchecked warning is suppressed.
        this.listener.onResponse(response);
    }
}
