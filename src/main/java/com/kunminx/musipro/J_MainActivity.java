/*
 * Shows the main layout. Only on a fresh start does it also open the permission screen and at most
 * one of two prompts, update or rating.
 */
package com.kunminx.musipro;

import android.content.Intent;
import android.os.Bundle;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_feedback.J_FeedbackDialogFragment;
import com.kunminx.musipro.j_feedback.J_UpdateDialogFragment;
import com.kunminx.musipro.j_ui.j_base.J_BaseActivity;
import com.kunminx.musipro.j_util.J_Constants;
import com.kunminx.musipro.j_util.J_PermissionsActivity;

import java.util.Random;

/**
 * Hosts the navigation graph: the main screen first, then the search screen.
 */
public class J_MainActivity extends J_BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation, including a recreation, so the static field always refers to the
        // newest instance.
        J_Constants.activity = this;
        setContentView(R.layout.activity_main);
        // A saved state means the activity is being recreated, for instance after rotation.
        // Returning here keeps the permission screen and the prompts from appearing again.
        if (savedInstanceState != null) {
            return;
        }
        startActivity(new Intent(this, J_PermissionsActivity.class));
        // The update prompt comes first; the rating prompt is drawn 1 in getFeedbackProbability().
        if (J_App.getFreeMusic().isShowUpdate()) {
            new J_UpdateDialogFragment().show(getSupportFragmentManager(), "update");
        } else if (J_FeedbackDialogFragment.isShowFeedbackDialog(this)
                && new Random().nextInt(J_App.getFreeMusic().getFeedbackProbability()) == 0) {
            new J_FeedbackDialogFragment().show(getSupportFragmentManager(), "feedback");
        }
    }
}
