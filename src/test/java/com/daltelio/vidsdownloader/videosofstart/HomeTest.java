/*
 * Checks videoafterflashactivity, the first screen, and videoallmainactivity, the chooser it
 * opens, under Robolectric: the slider, the buttons, the back press and the permission request.
 * Settings are stored through PrefsHelper before an activity is built, since the screens read them
 * while starting. Button checks click a view, run the main looper, then take the next started
 * intent, so each check sees only the start its own click caused. The network counts as connected
 * unless goOffline runs first.
 */
package com.daltelio.vidsdownloader.videosofstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.vidsdownloader.R;
import com.daltelio.vidsdownloader.videosofdm.dmMainActivity;
import com.daltelio.vidsdownloader.videosofdownload.dwAllDownloadActivity;
import com.daltelio.vidsdownloader.videosoffb.fbFaceBookActivity;
import com.daltelio.vidsdownloader.videosofuri.uriUrlActivity;
import com.daltelio.vidsdownloader.videosofvimeo.vmactivities.vmSearchActivity;
import com.daltelio.vidsdownloader.videosofwhatsapp.wsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.PrefsHelper;

/** The home screen and the chooser. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and permissions stored in
     * one test never carry over to another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void goOffline() {
        // A null active network is the offline state; by default Robolectric reports a connected
        // one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns null if the click started nothing; taking the intent removes it from the queue, so a
     * later call never sees this start again.
     */
    private Intent clickAndGetStarted(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeSliderScrollsAndItsTapOpensSliderClick() throws Exception {
        // Stored before setup because the screen reads them while starting; with no settings it
        // builds no slider, as homeWithoutSettingsOnlineStartsWithoutSlider shows.
        PrefsHelper.setString(app, "Ad_Status", "1");
        PrefsHelper.setString(app, "Slider_Click", "https://example.org/more");
        videoafterflashactivity home = Robolectric.buildActivity(videoafterflashactivity.class).setup().get();
        assertEquals(3, videoafterflashactivity.pager.getAdapter().getCount());

        // The timer moves the slider every 2 s: first to page 0, then to page 1.
        for (int i = 0; i < 100 && videoafterflashactivity.pager.getCurrentItem() != 1; i++) {
            // Real sleeps let the timer's delay pass, and each idle runs the page change the timer
            // posted; after 100 rounds, about 10 s, the loop gives up and the assertion below
            // reports it.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, videoafterflashactivity.pager.getCurrentItem());

        // Down and up 50 ms and one pixel apart: the pager must take this as a tap, not a swipe,
        // for the Slider_Click address to be opened.
        long now = SystemClock.uptimeMillis();
        videoafterflashactivity.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        videoafterflashactivity.pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 11, 10, 0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.org/more", open.getDataString());
    }

    @Test
    public void homeButtonsOpenChooserStoreShareAndPrivacy() {
        // The key is spelled as the screen reads it; stored before setup so the privacy button
        // opens this address.
        PrefsHelper.setString(app, "PRIVACY_PILICY", "https://example.org/privacy");
        videoafterflashactivity home = Robolectric.buildActivity(videoafterflashactivity.class).setup().get();
        // The first home screen marks the install as reported, so later ones do not report it again.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("install_pref_infius", false));

        assertEquals(videoallmainactivity.class.getName(), clickAndGetStarted(home, R.id.img_start).getComponent().getClassName());
        assertEquals("market://details?id=com.daltelio.vidsdownloader", clickAndGetStarted(home, R.id.img_rate).getDataString());
        // The share button starts a chooser; the share intent travels inside it as EXTRA_INTENT,
        // and its text must end with the app's store path.
        Intent share = clickAndGetStarted(home, R.id.img_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.daltelio.vidsdownloader"));
        assertEquals("https://example.org/privacy", clickAndGetStarted(home, R.id.img_privacy).getDataString());
    }

    @Test
    public void homeWithoutSettingsOnlineStartsWithoutSlider() {
        videoafterflashactivity home = Robolectric.buildActivity(videoafterflashactivity.class).setup().get();
        assertEquals(null, ((ViewPager) home.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void homeBackOnlineAsksNoStaysYesLeaves() {
        videoafterflashactivity home = Robolectric.buildActivity(videoafterflashactivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press opens a new dialog, fetched again since the first is closed; Yes
        // finishes the activity.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeBackOfflineLeavesAtOnce() {
        // Called before setup so the screen sees no network; back then finishes at once, with no
        // dialog.
        goOffline();
        videoafterflashactivity home = Robolectric.buildActivity(videoafterflashactivity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void chooserAsksForMissingPermissionsAndOpensEachScreen() {
        videoallmainactivity chooser = Robolectric.buildActivity(videoallmainactivity.class).setup().get();
        // A fresh Robolectric app grants nothing, so both storage permissions are asked for in one
        // request, with code 100, as soon as the chooser starts.
        ShadowActivity.PermissionsRequest request = shadowOf(chooser).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));

        // Each row holds a button id, the screen its click must start and the source value
        // expected afterwards. The album row follows the link row, which also leaves "url", so
        // this cannot tell whether the album button sets source or keeps the last value.
        Object[][] buttons = {
                {R.id.img_daily, dmMainActivity.class, "dailymotion"}, {R.id.img_vimeo, vmSearchActivity.class, "vimeo"},
                {R.id.img_fb, fbFaceBookActivity.class, "fb"}, {R.id.img_whatsapp, wsActivity.class, "whatsapp"},
                {R.id.img_url, uriUrlActivity.class, "url"}, {R.id.myalbum, dwAllDownloadActivity.class, "url"}};
        for (Object[] button : buttons) {
            Intent started = clickAndGetStarted(chooser, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            assertEquals(button[2], chooser.source);
        }
    }

    @Test
    public void chooserAsksOnlyForWhatIsMissing() {
        // Grants live on the application, so they hold for every activity built later in the same
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        videoallmainactivity chooser = Robolectric.buildActivity(videoallmainactivity.class).setup().get();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(chooser).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        videoallmainactivity granted = Robolectric.buildActivity(videoallmainactivity.class).setup().get();
        assertEquals(null, shadowOf(granted).getLastRequestedPermission());
    }
}
