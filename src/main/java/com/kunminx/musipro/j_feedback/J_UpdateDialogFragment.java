/*
 * Builds an update dialog whose body is promotion HTML rendered in a WebView, with a button that
 * opens the Google Play page for the promotion id from J_App.getFreeMusic(). When that object
 * reports a forced update, the cancel option is hidden and neither the back key nor an outside
 * touch can dismiss the dialog.
 */
package com.kunminx.musipro.j_feedback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.J_App;
import com.kunminx.musipro.j_util.J_Utils;

public class J_UpdateDialogFragment extends DialogFragment {

	@SuppressLint("SetJavaScriptEnabled")
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.j_dialog_googleplay_update, null);
		TextView cancel = view.findViewById(R.id.cancel);
		Button downloadButton = view.findViewById(R.id.b_downloadButton);
		WebView webView = view.findViewById(R.id.webView);
		TextView text = view.findViewById(R.id.title);
		text.setText("Update");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 如果API level 是19即以上，使用LayoutAlgorithm.TEXT_AUTOSIZING比直接SINGLE_COLUMN较好
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		}
		webView.getSettings().setLoadWithOverviewMode(true);
		// The HTML string is read from J_App.getFreeMusic() each time the dialog is built and
		// loaded in place, not fetched from a URL.
		webView.loadDataWithBaseURL(null, J_App.getFreeMusic().getPromotionHtml(), "text/html", "UTF-8","about:blank");
		cancel.setText("Cancel");
		downloadButton.setText("Go to Google Play");
		cancel.setOnClickListener(v -> dismiss());
		// Tapping download leaves the dialog open, so a forced update dialog is still showing when
		// the user comes back from the store.
		downloadButton.setOnClickListener(v -> {
			J_Utils.goToGooglePlay(getActivity(), J_App.getFreeMusic().getPromotionID());
		});
		if (J_App.getFreeMusic().isForcedUpdate()) {
			cancel.setVisibility(View.GONE);
			// 获取按钮对应的布局对象   修改宽度
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 105);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			downloadButton.setLayoutParams(layoutParams);
		}
		dialog.setContentView(view);
		if (J_App.getFreeMusic().isForcedUpdate()) {
			//设置dialog属性防止禁止回退键
			//不可以取消页面（无返回按钮）
			dialog.setCancelable(false);
			//不可取消dialog显示
			dialog.setCanceledOnTouchOutside(false);
			// Returns true for the back key, which consumes it so it cannot close the dialog;
			// other keys return false and get normal handling.
			dialog.setOnKeyListener(
					(dialogInterface, keyCode, keyEvent) -> keyCode==KeyEvent.KEYCODE_BACK
			);
		}

		return dialog;
	}
}
