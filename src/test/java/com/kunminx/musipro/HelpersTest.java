/*
 * Covers the interstitial ad paths in J_Constants, J_PermissionsActivity and Permisson with
 * storage granted or denied, ColorUtils' random color and the J_Configs cache paths. The ad test
 * first builds J_MainActivity and then calls the static ad helpers. The other tests work directly
 * on the application or on activities they build themselves.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_data.j_config.J_Configs;
import com.kunminx.musipro.j_util.ColorUtils;
import com.kunminx.musipro.j_util.J_Constants;
import com.kunminx.musipro.j_util.J_PermissionsActivity;
import com.kunminx.musipro.j_util.Permisson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * Interstitial ads, the permission screens, and the small helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void adsReachStandInsForEveryCode() {
        Robolectric.buildActivity(J_MainActivity.class).setup();
        J_App.getFreeMusic().setPopupProbability(1);
        // Each ad-selection code, from single digits to three-digit orders plus 9, is set in turn
        // and showAd runs with the popup probability at 1. The test has no asserts, so it passes
        // as long as no call throws.
        for (String code : "1,2,3,321,312,123,132,213,231,12,13,23,21,31,32,9".split(",")) {
            J_App.getFreeMusic().setAdSelect(code);
            J_Constants.showAd();
        }
        J_Constants.show();
        // Moves the main looper clock forward 200 ms, so anything that show posted with a delay of
        // up to 200 ms runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // With ads off nothing reaches a network, not even the interstitial.
        J_App.getFreeMusic().setShowAD(false);
        // Clearing interstitialAd keeps the last call from reusing the ad loaded above.
        J_Constants.interstitialAd = null;
        J_App.getFreeMusic().setAdSelect("3");
        J_Constants.showAd();
    }

    @Test
    public void permissionScreenFinishesEitherWay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When storage is already granted, the permission screen finishes during setup.
        assertTrue(Robolectric.buildActivity(J_PermissionsActivity.class).setup().get().isFinishing());
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When storage is denied, the screen stays open and requests it. Whichever answer comes
        // back under request code 1949, the screen must finish.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            J_PermissionsActivity activity = Robolectric.buildActivity(J_PermissionsActivity.class).setup().get();
            assertFalse(activity.isFinishing());
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            activity.onRequestPermissionsResult(1949, asked, new int[]{answer});
            assertTrue(activity.isFinishing());
        }
        // Permisson, unlike J_PermissionsActivity, must stay open after setup even with storage
        // denied.
        assertFalse(Robolectric.buildActivity(Permisson.class).setup().get().isFinishing());
    }

    @Test
    public void randomColorComesFromColorsArray() {
        Application app = RuntimeEnvironment.getApplication();
        String color = ColorUtils.getRandomColor(app);
        // The picked color doubles as the assertion message, so a failure shows which value was
        // returned.
        assertTrue(color, Arrays.asList(app.getResources().getStringArray(R.array.colors)).contains(color));
    }

    @Test
    public void configPathsLieInCacheDir() {
        String cache = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        assertEquals(cache, J_Configs.CACHE_PATH);
        // MUSIC_DOWNLOAD_PATH is the cache path plus a trailing slash.
        assertEquals(cache + "/", J_Configs.MUSIC_DOWNLOAD_PATH);
    }
}
