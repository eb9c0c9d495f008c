package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_util.J_PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The app's start: the manifest's launcher activity under the manifest's application, with a
 * picture of the first screen written to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    static Activity start(String picture) throws Exception {
        // Started before the activity, so any request the app makes at launch finds a host.
        // StandInServer.start returns early once its servers run, so every test can call it.
        StandInServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The launcher comes from the package manager, not a named class, so the test checks what
        // the manifest really launches. If no launcher is declared, launch is null and the next
        // line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is measured
        // and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs whatever startup posted to the main looper, so the picture and the checks see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (2x), the decor is at most 720 by 1280 pixels. A zero width
        // or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream creates the file but not its folder, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + picture + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startOpensMainScreen() throws Exception {
        Activity activity = start("start");
        assertTrue(RuntimeEnvironment.getApplication() instanceof J_App);
        assertEquals(J_MainActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.iv_search).isShown());
        // The first activity started after launch is the permissions screen.
        assertEquals(J_PermissionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void startInLandscapeOpensMainScreen() throws Exception {
        Activity activity = start("start-land");
        assertTrue(activity.findViewById(R.id.appbar_layout).isShown());
        // The landscape layout has no iv_search view at all, so findViewById gives null rather
        // than a hidden view.
        assertEquals(null, activity.findViewById(R.id.iv_search));
    }
}
