/*
 * Walks the first screens under Robolectric. show lets pending work settle, draws the activity's
 * window into a bitmap and writes a numbered PNG. next waits for the intent an activity started
 * and builds that activity from it. The test passes the splash to show, advances the main looper
 * past its wait, and calls next twice, around a click on img_start.
 */
package com.daltelio.vidsdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daltelio.vidsdownloader.videosofstart.videossplashscreencreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The start command (see README): launches the launcher activity with the stand-in server, goes
 * through splash, home and (Start pressed) the chooser, printing each screen and saving a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counts the screens saved so far, so the files sort in visit order: the splash becomes
     * 1-videossplashscreencreen.png.
     */
    private int screen;

    private Activity show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("Reached: " + name);
        // Twenty rounds alternate 50 ms of real sleep, for work on other threads, with running the
        // main-looper tasks due in the next 100 ms, which comes to about a second of each.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View decor = activity.getWindow().getDecorView();
        // At w360dp and xhdpi (two pixels per dp) the window is 720 pixels wide; createBitmap
        // throws if the decor view has not been laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + (++screen) + "-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png);
        return activity;
    }

    private Activity next() throws Exception {
        // Up to 100 polls 50 ms apart, about five seconds; getNextStartedActivity removes the
        // intent it returns, so each started screen is built only once.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                // Robolectric only records the start, so the activity is built here from the
                // intent's class name, with the same intent so that its extras arrive.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return show(Robolectric.buildActivity(type, intent).setup().get());
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("No next screen");
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            show(Robolectric.buildActivity(videossplashscreencreen.class).setup().get());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Activity home = next();
            ShadowLooper.idleMainLooper();
            home.findViewById(R.id.img_start).performClick();
            next();
        } finally {
            // In finally, so the server stops even when a screen is never reached.
            server.stop();
        }
    }
}
