/*
 * Handles the tap that attaches an answer image during an exam. It saves the current question's
 * identifiers and marks, then either asks for the camera permission or opens the image picker at
 * once.
 */
package app.activities.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import in.peldeto.onlineexam.Activities.ExamActivity;

public final class ExamCameraPermissionListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamCameraPermissionListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Columns 0, 2 and 11 of the row under the cursor are saved before the branch below, so
        // they are written whichever path follows.
        this.activity.prefsEditor.putString("image_save_id", this.activity.questionCursor.getString(0));
        this.activity.prefsEditor.putString("image_save_real_id", this.activity.questionCursor.getString(2));
        this.activity.prefsEditor.putString("ques_marks", this.activity.questionCursor.getString(11));
        this.activity.prefsEditor.apply();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && androidx.core.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            this.activity.openImagePicker();
        }
    }
}
