/*
 * Paths built once, at class load, from the app's cache directory.
 */
package com.kunminx.musipro.j_data.j_config;

import com.kunminx.architecture.utils.Utils;

public class J_Configs {

    public static String CACHE_PATH = Utils.getApp().getCacheDir().getAbsolutePath();

    public static String MUSIC_DOWNLOAD_PATH = CACHE_PATH + "/";

}
