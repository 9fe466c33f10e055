/*
 * Handles the server reply to ending an exam. The reply is split on "~@~". A first part of "0"
 * deletes every EXAM_DATA row, closes the database helper and restarts at Home in a fresh task. In
 * every case the second part is then toasted, or a fixed message is shown when there is no second
 * part.
 */
package app.activities.listeners;

import android.content.Intent;
import android.widget.Toast;

import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.Activities.Home;

public final class ExamEndResponseListener implements com.android.volley.Response.Listener {
    public final ExamActivity activity;

    public ExamEndResponseListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // For example "0~@~Saved" gives ["0", "Saved"]. "0~@~" gives only ["0"], because split
        // drops trailing empty strings, and that leads to the fallback toast.
        String data[] = response.split("~@~");

        if (data[0].equalsIgnoreCase("0")) {

            try {
                this.activity.databaseHelper.database.delete("EXAM_DATA", null, null);
                this.activity.databaseHelper.dbHelper.close();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this.activity, Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // NEW_TASK with CLEAR_TASK empties the task before Home starts, and finishAffinity
            // closes the activities beneath, so Back cannot return to the exam.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(intent);
            this.activity.finishAffinity();
            this.activity.finish();
        }


        try {
            Toast.makeText(this.activity, data[1], Toast.LENGTH_LONG).show();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Something is Wrong Try Again", Toast.LENGTH_LONG).show();
        }

    }
}
