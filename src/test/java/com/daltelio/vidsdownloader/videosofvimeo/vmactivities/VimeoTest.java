/*
 * Exercises vmSearchActivity against the server of the StandInServer rule: a search fills the list
 * of a video's files, a picked file is enqueued with the DownloadManager, and the status button,
 * snackbar and completion broadcast report on it before vmVideoViewActivity plays the saved file.
 * Download states are set by hand on the Robolectric DownloadManager shadow, so each step sees
 * exactly the status the test chose. Waits use DailymotionTest's waitFor; snackbars are read
 * through find and snackbar below.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.daltelio.vidsdownloader.videosofdm.DailymotionTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.daltelio.vidsdownloader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** Vimeo: a video's files found, one downloaded with progress and status, then played. */
@RunWith(RobolectricTestRunner.class)
public class VimeoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandInServer.Rule standIn = new StandInServer.Rule();

    /**
     * Depth-first search for a shown view with the id. Children are tried from last to first, so
     * where two views share an id, such as an old snackbar on its way out and the new one, the one
     * added later wins. Returns null if no such view is shown.
     */
    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String snackbar(vmSearchActivity activity) {
        // A snackbar that replaces another shows once the other has animated out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ((TextView) find(activity.getWindow().getDecorView(), R.id.snackbar_text)).getText().toString();
    }

    private static String search(vmSearchActivity activity, String text) {
        activity.searchBox.setText(text);
        activity.findViewById(R.id.searchButton).performClick();
        return text;
    }

    @Test
    public void videoFilesAreListedDownloadedReportedAndPlayed() throws Exception {
        final vmSearchActivity activity = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        search(activity, "https://vimeo.com/76979871");
        waitFor(() -> activity.download_fram_tray.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btnToggleList).performClick();
        assertEquals(View.VISIBLE, activity.listViewDialoge.getVisibility());
        assertEquals(4, activity.listViewDialoge.getCount());
        assertEquals("Sunrise timelapse 720p", activity.listViewDialoge.getItemAtPosition(2).toString());

        // A click on entry 2 enqueues its file; the download is saved as the entry's title plus
        // .mp4 in the All Video Downloader folder, and downloadId then names it.
        activity.listViewDialoge.performItemClick(null, 2, 2);
        ShadowDownloadManager downloads = shadowOf(activity.downloadManager);
        DownloadManager.Request request = downloads.getRequest(activity.downloadId);
        assertEquals(standIn.server.base() + "/files/vimeo-76979871-720p.mp4", shadowOf(request).getUri().toString());
        File saved = new File(Environment.getExternalStorageDirectory(), "All Video Downloader/Sunrise timelapse 720p.mp4");
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());
        assertEquals(View.VISIBLE, activity.downloadProgressLayout.getVisibility());
        assertEquals("Downloading Please wait...", snackbar(activity));

        // With the status set to running, the snackbar's action must query it and show a new
        // snackbar whose action is Dismiss.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        find(activity.getWindow().getDecorView(), R.id.snackbar_action).performClick();
        assertEquals("STATUS RUNNING:", snackbar(activity));
        assertEquals("Dismiss", ((TextView) find(activity.getWindow().getDecorView(), R.id.snackbar_action)).getText().toString());

        // The status control polls until the download succeeds; 30,000,000 of 60,000,000 bytes is 50 %.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(request).setTotalSize(60000000);
        shadowOf(request).setBytesSoFar(30000000);
        // The status button opens the progress dialog and keeps updating it, hence waitFor; the
        // percent is bytes so far over total size.
        activity.findViewById(R.id.btnStatus).performClick();
        waitFor(() -> activity.progressDialog.getProgress() == 50);
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("STATUS SUCCESSFUL:", snackbar(activity));
        assertEquals("Play", ((TextView) find(activity.getWindow().getDecorView(), R.id.snackbar_action)).getText().toString());

        // The completion broadcast reaches the receiver the activity registered: it hides the
        // progress layout, shows a toast, and replaces the snackbar with one whose action plays
        // the file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertEquals("Download Complete", snackbar(activity));
        assertEquals(View.GONE, activity.downloadProgressLayout.getVisibility());
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        // Play starts the player with the saved file's absolute path under the url extra and
        // finishes the search screen.
        find(activity.getWindow().getDecorView(), R.id.snackbar_action).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("url"));
        assertTrue(activity.isFinishing());
        // The player is built from that very intent; the first child of its content view must be a
        // VideoView set to the path.
        vmVideoViewActivity player = Robolectric.buildActivity(vmVideoViewActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(saved.getAbsolutePath(), shadowOf(video).getVideoPath());
    }

    @Test
    public void unknownVideoAndEmptyBoxEndInTheScreensDialog() throws Exception {
        vmSearchActivity activity = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        // A blank box gets a dialog; its positive button closes it, and the idle lets the
        // dismissal finish before the next search.
        search(activity, "  ");
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        ((AlertDialog) empty).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        search(activity, "https://vimeo.com/999");
        // Dialogs are compared by identity, so only a new dialog shown for the unknown video ends
        // the wait; the file tray must stay hidden.
        waitFor(() -> ShadowDialog.getLatestDialog() != empty && ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, activity.download_fram_tray.getVisibility());
    }

    @Test
    public void eachDownloadStatusHasItsText() {
        vmSearchActivity activity = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        // Called directly, without a search, to get one request whose status the loop can change.
        activity.downloadVideo(standIn.server.base() + "/files/x.mp4", "1", "x");
        DownloadManager.Request request = shadowOf(activity.downloadManager).getRequest(activity.downloadId);
        int[] statuses = {DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED, DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING};
        String[] texts = {"STATUS SUCCESSFUL:", "STATUS FAILED:", "STATUS PAUSED:", "STATUS PENDING:", "STATUS RUNNING:"};
        for (int i = 0; i < statuses.length; i++) {
            shadowOf(request).setStatus(statuses[i]);
            // Each status change shows up in a fresh query; moveToFirst is needed before
            // getDownloadStatus can read the row.
            android.database.Cursor cursor = activity.downloadManager.query(new DownloadManager.Query().setFilterById(activity.downloadId));
            cursor.moveToFirst();
            assertEquals(texts[i], activity.getDownloadStatus(cursor));
        }
    }

    @Test
    public void progressPollingEndsWhenTheDownloadFailsOrIsRemoved() throws Exception {
        vmSearchActivity activity = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        activity.downloadVideo(standIn.server.base() + "/files/x.mp4", "1", "x");
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(activity.downloadManager).getRequest(activity.downloadId));
        request.setTotalSize(100);
        request.setStatus(DownloadManager.STATUS_FAILED);
        for (int pass = 0; pass < 2; pass++) {
            Thread poll = new Thread(new DownloadProgressRunnable(activity));
            // The first pass polls a failed download; after it the download is removed, so the
            // second pass polls an id with no row. Both must end within the 5 s join, so a loop
            // that never ends fails the assertion instead of hanging the test.
            poll.start();
            poll.join(5000);
            assertFalse(poll.isAlive());
            activity.downloadManager.remove(activity.downloadId);
        }
    }

    @Test
    public void calibrationButtonGoesForGoodAfterItsFirstTap() {
        vmSearchActivity first = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.calibrationButton.getVisibility());
        // The hidden state outlives the activity: a second screen in the same test starts with the
        // button already gone.
        first.calibrationButton.performClick();
        assertEquals(View.GONE, first.calibrationButton.getVisibility());
        vmSearchActivity again = Robolectric.buildActivity(vmSearchActivity.class).setup().get();
        assertEquals(View.GONE, again.calibrationButton.getVisibility());
    }
}
