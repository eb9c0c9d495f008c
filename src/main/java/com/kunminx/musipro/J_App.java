package com.kunminx.musipro;

import android.app.Application;
import android.content.Context;

import com.kunminx.architecture.utils.Utils;
import com.kunminx.musipro.j_feedback.VideoDownload;
import com.kunminx.musipro.j_util.J_Constants;

public class J_App extends Application {

    public static Context mContext;

    /**
     * The app's settings: the defaults of VideoDownload, kept for the life of the process.
     */
    private static VideoDownload freeMusic;

    public static VideoDownload getFreeMusic() {
        return freeMusic;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        freeMusic = new VideoDownload();
        Utils.init(this);
        J_Constants.initFacebookad();
    }
}
