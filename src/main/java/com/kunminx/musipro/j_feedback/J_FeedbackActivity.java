/*
 * Shows a feedback form. When the entered text is not empty, it saves the text as a J_FeedbackInfo
 * to the Bmob backend with the app id, device product, OS release and a fixed version label, then
 * closes. The toolbar's up arrow also closes the screen.
 */
package com.kunminx.musipro.j_feedback;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.TubeMusic.MusicDownloader.edssd.R;

public class J_FeedbackActivity extends AppCompatActivity {

	public EditText editText;
	public TextView tvYoutubeMusicDownload;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j_m_f_c_activity_feedback);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		editText = findViewById(R.id.et_feedback);
		Button button = findViewById(R.id.b_btn_submit);
		button.setOnClickListener(view -> {
			String feedBackText = editText.getText().toString();
			// Empty text does nothing and keeps the screen open; a single space still counts as
			// text because nothing is trimmed.
			if (!feedBackText.equals("")) {
				J_FeedbackInfo feedback = new J_FeedbackInfo();
				feedback.setApplicationId("com.TubeMusic.MusicDownloader.edssd");
				feedback.setDeviceType(android.os.Build.PRODUCT);
				feedback.setFeedbackText(feedBackText);
				feedback.setSystemVersion(android.os.Build.VERSION.RELEASE);
				feedback.setVersionNme("1.0.2");
				feedback.save(new SaveListener<String>() {
					@Override
					public void done(String objectId, BmobException e) {
						if (e == null) {
							Log.e("Feedback", "反馈成功");
						} else {
							Log.e("Feedback", "反馈失败");
						}
					}
				});
				// Runs right after the save starts, without waiting for it, so the result only
				// reaches the log and the user is never told.
				finish();
			}
		});
		tvYoutubeMusicDownload = findViewById(R.id.tv_youtube_music_download);
		tvYoutubeMusicDownload.setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up arrow is handled here; every other item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
