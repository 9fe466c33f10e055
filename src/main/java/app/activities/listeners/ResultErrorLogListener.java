/*
 * Logs a failed results request at debug level, using the error's string form as the tag and
 * "error" as the message.
 */
package app.activities.listeners;

import android.util.Log;

public final class ResultErrorLogListener implements com.android.volley.Response.ErrorListener {
    public static final ResultErrorLogListener instance = new ResultErrorLogListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d(String.valueOf(error), "error");
    }
}
