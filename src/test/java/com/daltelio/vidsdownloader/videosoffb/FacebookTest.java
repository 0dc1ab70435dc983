/*
 * Tests fbFaceBookActivity under Robolectric. The page setup is read from the WebView's shadow.
 * The script's call is made by running processVideo on a separate thread, and the dialog it shows
 * is answered through its buttons. Downloads are checked with DailymotionTest's lastRequest.
 */
package com.daltelio.vidsdownloader.videosoffb;

import static com.daltelio.vidsdownloader.videosofdm.DailymotionTest.lastRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The Facebook page, its video bridge and the download it starts. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /** Calls the bridge as the page's script does, from a thread of its own. */
    private AlertDialog tapVideo(fbFaceBookActivity activity, String id) throws InterruptedException {
        // The WebView calls its JavaScript bridge off the main thread, so the call comes from
        // another thread here; join and then idle, so that what processVideo posted to the main
        // looper, the dialog, runs.
        Thread bridge = new Thread(() -> activity.processVideo("https://video.example/v/" + id + ".mp4", id));
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageVideoOpensOptionsAndDownloadSavesItUnderItsId() throws Exception {
        fbFaceBookActivity activity = Robolectric.buildActivity(fbFaceBookActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://m.facebook.com/", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertSame(activity, web.getJavascriptInterface("FBDownloader"));
        // The shadow does not load pages, so page finish is called by hand; the script it then
        // runs must call FBDownloader.processVideo.
        web.getWebViewClient().onPageFinished(activity.webView, "https://m.facebook.com/");
        assertTrue(web.getLastEvaluatedJavascript().contains("FBDownloader.processVideo("));

        // Cancelling first, then downloading the same id, shows that a cancel leaves nothing
        // enqueued.
        press(tapVideo(activity, "1234"), DialogInterface.BUTTON_NEGATIVE);
        assertNull(lastRequest(activity));

        press(tapVideo(activity, "1234"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = lastRequest(activity);
        assertEquals("https://video.example/v/1234.mp4", shadowOf(request).getUri().toString());
        // The id names the file: "1234" becomes 1234.mp4 in "All Video Downloader", the folder
        // that MyDownloadsTest lists.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "All Video Downloader/1234.mp4")),
                shadowOf(request).getDestination());
    }

    @Test
    public void idLeavingTheFolderIsRefused() throws Exception {
        fbFaceBookActivity activity = Robolectric.buildActivity(fbFaceBookActivity.class).setup().get();
        // "../x" would resolve outside "All Video Downloader", so the download is refused with a
        // toast and nothing is enqueued.
        press(tapVideo(activity, "../x"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest(activity));
    }

    @Test
    public void backGoesBackInThePageThenLeaves() {
        fbFaceBookActivity activity = Robolectric.buildActivity(fbFaceBookActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // With history, back goes back in the WebView and keeps the activity.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, back leaves.
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
