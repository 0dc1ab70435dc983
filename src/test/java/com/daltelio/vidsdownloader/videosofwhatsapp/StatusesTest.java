/*
 * Writes files into the WhatsApp statuses folder of Robolectric's external storage, opens
 * wsActivity and checks its two tabs, the preview screens wsPreviewpix and wsStreamVideo, and
 * their save button, which copies the shown file into the All Video Downloader folder. Lists are
 * read from the fragments of the activity's pagerAdapter after the main looper has run. A save is
 * judged by comparing the copy byte for byte with its source and by the dialog it shows.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.daltelio.vidsdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** WhatsApp statuses listed, viewed and saved into the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /**
     * Creates the folder as needed and writes size bytes; write keeps only the low 8 bits, so the
     * content runs 0 to 255 and starts over, and files of different sizes differ.
     */
    private void write(String name, int size) throws Exception {
        statuses.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(statuses, name))) {
            for (int i = 0; i < size; i++) {
                out.write(i);
            }
        }
    }

    /**
     * The tab's fragment must already have its view, hence the idle after setup.
     */
    private ListView tab(wsActivity activity, int position) {
        return (ListView) activity.pagerAdapter.getItem(position).getView();
    }

    private Intent tap(wsActivity activity, ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertSavedCopy(Activity preview, String name) throws Exception {
        preview.findViewById(R.id.Share).performClick();
        File copy = new File(Environment.getExternalStorageDirectory(), "All Video Downloader/" + name);
        assertArrayEquals(Files.readAllBytes(new File(statuses, name).toPath()), Files.readAllBytes(copy.toPath()));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(saved.isShowing());
    }

    @Test
    public void statusTabsListFilesAndEachPreviewSavesACopy() throws Exception {
        // Two pictures, two videos and one text file, which neither tab may list. a.jpg is written
        // after b.png yet must come first; it is first by name and by size alike, so the order
        // rule is not pinned down here.
        write("b.png", 300);
        write("a.jpg", 200);
        write("c.mp4", 4000);
        write("d.3gp", 100);
        write("notes.txt", 10);
        wsActivity activity = Robolectric.buildActivity(wsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Pictures", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Videos", activity.tabLayout.getTabAt(1).getText().toString());
        ListView pictures = tab(activity, 0);
        assertEquals(2, pictures.getCount());
        assertEquals("a.jpg", pictures.getItemAtPosition(0));
        ListView videos = tab(activity, 1);
        assertEquals(2, videos.getCount());

        // Position 1 of the pictures is b.png; its path travels under video_url.
        Intent picture = tap(activity, pictures, 1);
        assertEquals(wsPreviewpix.class.getName(), picture.getComponent().getClassName());
        assertEquals(new File(statuses, "b.png").getAbsolutePath(), picture.getStringExtra("video_url"));
        assertSavedCopy(Robolectric.buildActivity(wsPreviewpix.class, picture).setup().get(), "b.png");

        Intent video = tap(activity, videos, 0);
        assertEquals(wsStreamVideo.class.getName(), video.getComponent().getClassName());
        wsStreamVideo player = Robolectric.buildActivity(wsStreamVideo.class, video).setup().get();
        assertEquals(new File(statuses, "c.mp4").getAbsolutePath(), shadowOf(player.videoView).getVideoURIString());
        assertSavedCopy(player, "c.mp4");
    }

    private Intent preview(String name) throws Exception {
        write(name, 10);
        return new Intent().putExtra("video_url", new File(statuses, name).getPath()).putExtra("FileName", name);
    }

    @Test
    public void aStatusGoneBeforeItsDownloadIsNotReportedSaved() throws Exception {
        wsPreviewpix picture = Robolectric.buildActivity(wsPreviewpix.class, preview("a.jpg")).setup().get();
        wsStreamVideo video = Robolectric.buildActivity(wsStreamVideo.class, preview("c.mp4")).setup().get();
        new File(statuses, "a.jpg").delete();
        new File(statuses, "c.mp4").delete();
        // Counts are taken after both screens are set up, so only what the saves show is counted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int toasts = ShadowToast.shownToastCount();

        picture.findViewById(R.id.Share).performClick();
        // The click and the interstitial listener's dismissal both run directly, each with its
        // source file gone; together they must show four toasts, the last one Download Failed, and
        // no dialog.
        new PreviewpixInterstitialListener(picture).onInterstitialDismissed(null);
        video.findViewById(R.id.Share).performClick();
        new StreamVideoInterstitialListener(video).onInterstitialDismissed(null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusListsRefreshWhenTheScreenResumes() throws Exception {
        write("a.jpg", 10);
        wsActivity activity = Robolectric.buildActivity(wsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tab(activity, 0).getCount());

        write("e.jpeg", 10);
        // Called directly: resuming must read the folder again, and e.jpeg counts as a picture.
        activity.onResume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, tab(activity, 0).getCount());
    }
}
