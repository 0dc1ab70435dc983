/*
 * Builds uriUrlActivity, submits text through its search view and checks the toast it shows and
 * the download request it makes, read with DailymotionTest's lastRequest, which gives null when no
 * request was made.
 */
package com.daltelio.vidsdownloader.videosofuri;

import static com.daltelio.vidsdownloader.videosofdm.DailymotionTest.lastRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Link download: a link submitted in the search box is downloaded into the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    private uriUrlActivity open() {
        return Robolectric.buildActivity(uriUrlActivity.class).setup().get();
    }

    @Test
    public void submittedLinkIsEnqueuedIntoTheAppFolder() {
        uriUrlActivity activity = open();
        // Passing true submits the query, as pressing search would.
        activity.searchView.setQuery("https://files.example/movie.mp4", true);
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = lastRequest(activity);
        assertEquals("https://files.example/movie.mp4", shadowOf(request).getUri().toString());
        File saved = new File(shadowOf(request).getDestination().getPath());
        // Only the folder is checked; the file name inside it is not.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "All Video Downloader"), saved.getParentFile());
    }

    @Test
    public void youtubeAndTextThatIsNoLinkAreRefused() {
        uriUrlActivity activity = open();
        activity.searchView.setQuery("hello there", true);
        assertEquals("Server Not Found: ", ShadowToast.getTextOfLatestToast());
        // Run last because a YouTube query finishes the activity.
        activity.searchView.setQuery("YouTube", true);
        assertEquals("You Not Download Youtube Videos!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(lastRequest(activity));
    }
}
