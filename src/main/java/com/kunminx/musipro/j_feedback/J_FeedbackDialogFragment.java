/*
 * Shows a rating dialog where the stars update a label. OK either sends the user to the Google
 * Play page and stores false under isShowFeedbackDialog in the customSetting preferences, or opens
 * the feedback form. Cancel only dismisses. isShowFeedbackDialog reads that same preference back.
 */
package com.kunminx.musipro.j_feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_util.J_Utils;

public class J_FeedbackDialogFragment extends DialogFragment {
	public RatingBar ratingBar;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FeedbackDialogTheme);
		View view = getActivity().getLayoutInflater().inflate(R.layout.j_m_f_c_dialog_feedback, null);
		TextView text = view.findViewById(R.id.likeOrdislike);
		ratingBar = view.findViewById(R.id.b_rating_bar);
		// Maps the current rating to a label by upper bounds tested in order: up to 2 gives
		// Disliked, above 2 up to 3 gives OK, above 3 up to 4 gives Like, and above 4 gives Love.
		// For example, 3.5 fails the first two tests and gets Like it.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				//当rating的start变化时调用
				if(ratingBar.getRating() <= 2)
				{
					text.setText("Disliked it");
				}
				else if (ratingBar.getRating() <= 3)
				{
					text.setText("It's OK");
				}
				else if (ratingBar.getRating() <= 4)
				{
					text.setText("Like it");
				}
				else {
					text.setText("Love it");
				}
			}
		});
		builder.setView(view);
		AlertDialog dialog = builder.create();
		Button okButton = view.findViewById(R.id.ok);
		Button cancelButton = view.findViewById(R.id.cancel);
		okButton.setOnClickListener(v -> {
			dialog.dismiss();
			// Only a rating strictly above 4, for example 5, goes to the store and turns the flag
			// off; exactly 4 falls through to the feedback form and leaves the flag unchanged.
			if (ratingBar.getRating() > 4) {
				J_Utils.goToGooglePlay(getActivity(), "com.TubeMusic.MusicDownloader.edssd");
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("customSetting", Context.MODE_PRIVATE).edit();
				editor.putBoolean("isShowFeedbackDialog", false);
				editor.apply();
				Toast.makeText(getActivity(), "Please rate in the Google Store.Thank you very much", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(getActivity(), J_FeedbackActivity.class);
				startActivity(intent);
			}
		});
		cancelButton.setOnClickListener(v -> dialog.dismiss());

		return dialog;
	}
	/**
	 * Defaults to true, so the dialog stays due until OK has been pressed with a rating above 4.
	 */
	public static boolean isShowFeedbackDialog(Context context) {
		SharedPreferences pref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
		return pref.getBoolean("isShowFeedbackDialog", true);
	}
}
