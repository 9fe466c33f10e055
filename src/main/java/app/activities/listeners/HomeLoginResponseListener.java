/*
 * Handles the server's reply to a request made from Home. The reply is split on "~@~". A status of
 * "0" saves six exam details to preferences and opens StartActivity. Any other status shows the
 * second part in a snackbar with a "Dismiss" action. Every exception is caught and printed, so a
 * malformed reply opens nothing.
 */
package app.activities.listeners;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.Home;
import in.peldeto.onlineexam.Activities.StartActivity;
import in.peldeto.onlineexam.R;

public final class HomeLoginResponseListener implements com.android.volley.Response.Listener {
    public final Home home;

    public HomeLoginResponseListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        if (this.home.progressDialog != null && this.home.progressDialog.isShowing()) {
            try {
                this.home.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        try {
            String[] data = response.split("~@~");
            // On success, parts 1 to 6 map in order to exam_name, subject_name, time_limit_str,
            // end_date, total_marks_str and exam_id. A reply with fewer than seven parts throws
            // before apply(), and StartActivity is not opened.
            if (data[0].trim().equalsIgnoreCase("0")) {
                this.home.prefsEditor.putString("exam_name", data[1]);
                this.home.prefsEditor.putString("subject_name", data[2]);
                this.home.prefsEditor.putString("time_limit_str", data[3]);
                this.home.prefsEditor.putString("end_date", data[4]);
                this.home.prefsEditor.putString("total_marks_str", data[5]);
                this.home.prefsEditor.putString("exam_id", data[6]);
                this.home.prefsEditor.apply();
                this.home.startActivity(new Intent(this.home, StartActivity.class));

            } else {
                try {
                    Snackbar snackbar = Snackbar.make(this.home.findViewById(R.id.parent22), data[1], Snackbar.LENGTH_LONG);
                    snackbar.setAction("Dismiss", HomeNoticeClickListener.instance);
                    snackbar.show();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
