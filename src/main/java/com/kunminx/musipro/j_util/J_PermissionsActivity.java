/*
 * Shows the permission layout, asks for WRITE_EXTERNAL_STORAGE on API 23 and above when it is
 * missing, and otherwise finishes at once. The result of the request is never passed back: the
 * activity closes whether the user grants or denies, so callers have to check the permission again
 * themselves.
 */
package com.kunminx.musipro.j_util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.TubeMusic.MusicDownloader.edssd.R;

public class J_PermissionsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j_activity_permission);


        boolean isHavePermissin = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                isHavePermissin = false;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1949);
            }
          // The permission is already held, so there is nothing to ask and the screen closes
          // immediately.
          if(isHavePermissin) {
              finish();
              return;
          }
        }

        // The request is pending, so the activity stays open until onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
// Below API 23 the permission is granted at install time, so the activity closes right away.
finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Both outcomes, including an empty or cancelled result, simply finish the activity.
        if (requestCode == 1949) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              finish();
            } else {
                finish();
            }
        }
    }
}
