/*
 * Drives the rating dialog, the feedback screen and the update prompt through J_MainActivity's
 * startup under Robolectric. Before each start the test sets flags on J_App.getFreeMusic() so the
 * wanted dialog appears. startWith builds the main activity and finds the DialogFragment by tag,
 * and rate builds on startWith to step a rating and confirm it. Results are read from the shadow
 * application's started-activity queue, from ShadowToast and from the static isShowFeedbackDialog
 * check. The feedback-screen test submits text and then polls an HTTP endpoint until a record with
 * that text appears.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_feedback.J_FeedbackActivity;
import com.kunminx.musipro.j_feedback.J_FeedbackDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.StandInServer;

/**
 * The rating dialog, the feedback screen and the update prompt, as the start shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Returns the dialog of the DialogFragment that the main activity added under tag. The main
     * looper is idled first so that work posted during startup has run before the lookup.
     */
    static Dialog startWith(String tag) {
        FragmentActivity activity = Robolectric.buildActivity(J_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Sets the feedback probability to 1 so startup always shows the rating dialog, then steps the
     * bar through each whole star from 1 up to rating. For rating 4 the bar goes 1, 2, 3, 4, and
     * the label at the end must equal label. It then clicks ok, drains the looper, checks that the
     * dialog closed and returns the fragment. A rating below 1 skips the loop and leaves the bar
     * untouched.
     */
    static J_FeedbackDialogFragment rate(float rating, String label) {
        J_App.getFreeMusic().setFeedbackProbability(1);
        Dialog dialog = startWith("feedback");
        J_FeedbackDialogFragment fragment = (J_FeedbackDialogFragment) ((FragmentActivity) dialog.getOwnerActivity())
                .getSupportFragmentManager().findFragmentByTag("feedback");
        for (float r = 1; r <= rating; r++) {
            fragment.ratingBar.setRating(r);
        }
        // Only the label after the last step is checked; the labels of the earlier steps are not.
        assertEquals(label, ((TextView) dialog.findViewById(R.id.likeOrdislike)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return fragment;
    }

    @Test
    public void topRatingOpensStoreAndStopsAsking() {
        // Five stars must start a market intent for this app's own package, make
        // isShowFeedbackDialog return false and toast a thank-you.
        J_FeedbackDialogFragment fragment = rate(5, "Love it");
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.TubeMusic.MusicDownloader.edssd", store.getDataString());
        assertFalse(J_FeedbackDialogFragment.isShowFeedbackDialog(RuntimeEnvironment.getApplication()));
        assertEquals("Please rate in the Google Store.Thank you very much", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowerRatingsOpenFeedbackScreen() {
        // Four stars instead open J_FeedbackActivity and leave isShowFeedbackDialog true. The
        // calls for 3 and 2 each build a fresh main activity and check only the label and that the
        // dialog closes.
        rate(4, "Like it");
        assertEquals(J_FeedbackActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(J_FeedbackDialogFragment.isShowFeedbackDialog(RuntimeEnvironment.getApplication()));
        rate(3, "It's OK");
        rate(2, "Disliked it");
    }

    @Test
    public void ratingCancelCloses() {
        J_App.getFreeMusic().setFeedbackProbability(1);
        Dialog dialog = startWith("feedback");
        // Cancel must close the dialog without any rating being set.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackScreenSavesRecordThenCloses() throws Exception {
        StandInServer.start();
        J_FeedbackActivity activity = Robolectric.buildActivity(J_FeedbackActivity.class).setup().get();
        assertEquals(View.GONE, activity.tvYoutubeMusicDownload.getVisibility());
        // A submit with the text box still empty must leave the screen open; only a submit after
        // the text is set finishes it.
        activity.findViewById(R.id.b_btn_submit).performClick();
        assertFalse(activity.isFinishing());
        // The random UUID makes the text unique, so the poll below can only match the record from
        // this run.
        String text = "Great app " + UUID.randomUUID();
        activity.editText.setText(text);
        activity.findViewById(R.id.b_btn_submit).performClick();
        assertTrue(activity.isFinishing());
        // The saved record may not be readable at once, so the results list is fetched up to 100
        // times, 50 ms apart (about 5 s). The method returns at the first record whose
        // feedbackText equals the submitted text, after checking the applicationId and versionNme
        // that were saved with it.
        for (int i = 0; i < 100; i++) {
            try (InputStream in = new URL("https://api.bmob.cn/1/classes/J_FeedbackInfo").openStream()) {
                JSONArray records = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
                for (int r = 0; r < records.length(); r++) {
                    JSONObject record = records.getJSONObject(r);
                    if (text.equals(record.getString("feedbackText"))) {
                        assertEquals("com.TubeMusic.MusicDownloader.edssd", record.getString("applicationId"));
                        assertEquals("1.0.2", record.getString("versionNme"));
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        // Reached only when all 100 polls found no matching record.
        throw new AssertionError("no feedback record saved");
    }

    @Test
    public void feedbackUpArrowCloses() {
        J_FeedbackActivity activity = Robolectric.buildActivity(J_FeedbackActivity.class).setup().get();
        // The toolbar's home item must finish the screen, just as a back arrow would.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePromptShowsPromotionAndOpensStore() {
        // With showUpdate on, startup shows the dialog tagged update. Its WebView must receive the
        // promotion HTML through loadDataWithBaseURL.
        J_App.getFreeMusic().setShowUpdate(true);
        J_App.getFreeMusic().setPromotionHtml("<h1>Version 2</h1>");
        J_App.getFreeMusic().setPromotionID("com.example.music2");
        Dialog dialog = startWith("update");
        WebView webView = dialog.findViewById(R.id.webView);
        assertEquals("<h1>Version 2</h1>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Update", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.b_downloadButton).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The download button targets the promotionID package in the market URL, not this app's
        // own package.
        assertEquals("market://details?id=com.example.music2", store.getDataString());
        dialog.findViewById(R.id.cancel).performClick();
        // Dismissal is only checked after the looper drains.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        J_App.getFreeMusic().setShowUpdate(true);
        // A forced update hides cancel and turns off cancel on outside touch.
        J_App.getFreeMusic().setForcedUpdate(true);
        Dialog dialog = startWith("update");
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // A full back-key down and up pair, followed by a looper drain, must still leave the
        // dialog showing.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }
}
