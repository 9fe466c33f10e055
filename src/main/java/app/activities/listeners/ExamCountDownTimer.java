/*
 * Counts down the exam's time limit. On each tick it shows the remaining time on the activity's
 * timer view and saves it to preferences. When time runs out it submits the exam, but only if the
 * network check passes.
 */
package app.activities.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.google.android.material.snackbar.Snackbar;

import in.peldeto.onlineexam.Activities.ExamActivity;
import in.peldeto.onlineexam.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ExamCountDownTimer extends CountDownTimer {
    public final ExamActivity activity;

    public ExamCountDownTimer(ExamActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Submission happens only when getNetworkState returns 1; otherwise a snackbar is shown
        // and the exam is not submitted.
        if (activity.getNetworkState() == 1) {
            this.activity.submitExam();
        } else {
            Snackbar.make(this.activity.findViewById(R.id.parent22), "please Check Internet Connection...", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 1 hour, 62 minutes mod 60 = 2, and 3,725 seconds mod 60 = 5,
        // shown as 01:02:05.
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
        activity.timerView.setText(hms);
        // Stored as a millisecond string under time_limit, so preferences hold the remaining time
        // as of the last tick.
        activity.prefsEditor.putString("time_limit", String.valueOf(millisUntilFinished));
        activity.prefsEditor.apply();
    }
}
