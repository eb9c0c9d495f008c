// Stand-in for the KunMinX architecture library's Utils: holds the Application.
package com.kunminx.architecture.utils;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
