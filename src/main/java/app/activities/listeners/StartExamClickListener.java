/*
 * Start-exam button handler that checks connectivity, then posts a request for the exam's
 * questions through a new Volley queue. StartExamResponseListener handles the reply, a no-op
 * listener handles errors, and a finished-request hook clears that queue's cache. Without a
 * connection it only shows a toast.
 */
package app.activities.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import in.peldeto.onlineexam.Activities.StartActivity;

public final class StartExamClickListener implements View.OnClickListener {

    public final StartActivity activity;
    
    public StartExamClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        // This is 1 only when an active network exists and reports itself connected and available;
        // getActiveNetworkInfo returns null when there is no active network.
        int networkState = (info != null && info.isConnected() && info.isAvailable()) ? 1 : 0;

        // The value is stored on the activity before branching, so it reflects this click's check.
        activity.networkState = networkState;
        if (networkState == 1) {
            try {
                // The dialog is indeterminate and cancelable, and StartExamResponseListener closes
                // it when the reply arrives.
                activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Please Wait", true, true);

                StartExamRequest request = new StartExamRequest(activity,
                        com.android.volley.Request.Method.POST,
                        "https://www.exam-portal.example/onlineexam/Android/get_all_question_for_exam",
                        new StartExamResponseListener(activity),
                        StartActivityNoOpListener.instance
                );

                com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
                requestQueue.add(request);

                requestQueue.addRequestFinishedListener(new StartQueueCallbackListener(requestQueue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "please Check Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }
}
