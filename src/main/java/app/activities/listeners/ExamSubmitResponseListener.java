/*
 * Handles the raw reply to an exam submission: it closes the progress dialog, reads the body as a
 * JSON object and toasts its "message" value.
 */
package app.activities.listeners;

import android.widget.Toast;

import in.peldeto.onlineexam.Activities.ExamActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExamSubmitResponseListener implements com.android.volley.Response.Listener {
    public final ExamActivity activity;

    public ExamSubmitResponseListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        com.android.volley.NetworkResponse response = (com.android.volley.NetworkResponse) result;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        try {
            // new String(byte[]) decodes with the platform default charset. A body that is not a
            // JSON object, or has no "message" key, throws JSONException and gets the fixed
            // fallback toast instead.
            JSONObject js = new JSONObject(new String(response.data));
            Toast.makeText(this.activity.getApplicationContext(), js.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "Something is Wrong Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
