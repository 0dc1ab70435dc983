/*
 * Launches videossplashscreencreen and checks that it always ends by opening
 * videoafterflashactivity, and that it stores the remote settings only when a well-formed answer
 * arrives. The settings answer comes in real time, so each test advances the main looper by 3 s
 * and then polls for the started activity. Online runs are answered by the server of the
 * StandInServer rule, or by a MockWebServer named in a system property; offline runs must make no
 * request at all.
 */
package com.daltelio.vidsdownloader.videosofstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.StandInServer;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final StandInServer.Rule standIn = new StandInServer.Rule();

    /**
     * Polls the application's queue of started activities, so a start from any activity counts: up
     * to 200 rounds 50 ms apart, about 10 s, idling the main looper each time so that work posted
     * back after the request runs. Returns null on timeout.
     */
    static Intent waitForNextActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void onlineLaunchStoresTheSettingsThenOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        videossplashscreencreen splash = Robolectric.buildActivity(videossplashscreencreen.class).setup().get();
        // Moves the main looper's clock 3 s ahead, so delayed work the splash posted within that
        // time runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = waitForNextActivity(app);

        assertEquals(videoafterflashactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PrefsHelper.getString(app, "Ad_Status", null));
        assertEquals(standIn.server.base() + "/files/slide2.png", PrefsHelper.getString(app, "Slider_Img2", null));
        assertEquals("ca-app-pub-0000000000000000/3333333333", PrefsHelper.getString(app, "AD_INTER_ID", null));
    }

    @Test
    public void failedOrMalformedSettingsStillOpenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer settings = new MockWebServer();
        // Three answers in order, one per launch below: JSON without the expected data, an HTTP
        // 500, and a body that is not JSON. None of them may stop the splash from opening home.
        settings.enqueue(new MockResponse().setBody("{\"result\":\"no data\"}"));
        settings.enqueue(new MockResponse().setResponseCode(500));
        settings.enqueue(new MockResponse().setBody("not json"));
        // The app takes its settings address from this property, as the request count below
        // confirms.
        System.setProperty("vidsdownloader.settings.url", settings.url("/").toString());
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(videossplashscreencreen.class).setup();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(videoafterflashactivity.class.getName(), waitForNextActivity(app).getComponent().getClassName());
        }
        settings.shutdown();
        // One request per launch; since none of the answers was usable, Ad_Status stays unset.
        assertEquals(3, settings.getRequestCount());
        assertNull(PrefsHelper.getString(app, "Ad_Status", null));
    }

    @Test
    public void offlineLaunchOpensHomeWithoutAsking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(videossplashscreencreen.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // No polling is needed offline: the 3 s idle alone is enough for home to start.
        assertEquals(videoafterflashactivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, standIn.server.requestCount());
        assertNull(PrefsHelper.getString(app, "Ad_Status", null));
    }
}
