// Stand-in for Unity Ads: no ad is ever ready here.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public static boolean isReady() {
        return false;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
