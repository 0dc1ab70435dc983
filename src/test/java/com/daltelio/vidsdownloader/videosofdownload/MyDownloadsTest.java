/*
 * Tests the downloads screen over the "All Video Downloader" folder in external storage. Files are
 * written there, the activity is built, and each tab's ListView is clicked. The intent it starts
 * builds the preview or the player, whose Share button is then pressed. tab reaches a page's
 * ListView through the pager adapter, and sharedStream unwraps the share intent from the chooser.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.daltelio.vidsdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** My downloads: the app's folder listed in two tabs, each file shown and shared. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "All Video Downloader");

    private dwAllDownloadActivity open() {
        dwAllDownloadActivity activity = Robolectric.buildActivity(dwAllDownloadActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private ListView tab(dwAllDownloadActivity activity, int position) {
        // getItem returns the fragment instance already created, whose root view is the ListView.
        return (ListView) activity.pagerAdapter.getItem(position).getView();
    }

    private Intent sharedStream(android.app.Activity activity) {
        activity.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent carries
        // the type and the stream that are checked.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void savedFilesAreListedShownAndShared() throws Exception {
        folder.mkdirs();
        File picture = new File(folder, "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4 by 4 PNG, so the preview has a bitmap to decode; an empty file would give
            // none.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = new File(folder, "clip.mp4");
        // An empty file is enough for the video, since only its path reaches the player.
        video.createNewFile();
        dwAllDownloadActivity activity = open();
        assertEquals("Download Pictures", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Download Videos", activity.tabLayout.getTabAt(1).getText().toString());

        // performItemClick with no view, position 0 and id 0 fires the list's item click listener
        // for the first file.
        tab(activity, 0).performItemClick(null, 0, 0);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(dwAllDownloadPreviewpix.class.getName(), show.getComponent().getClassName());
        // Picture previews receive the path in "video_url" too, with the bare name in "FileName".
        assertEquals(picture.getAbsolutePath(), show.getStringExtra("video_url"));
        assertEquals("photo.png", show.getStringExtra("FileName"));
        dwAllDownloadPreviewpix preview = Robolectric.buildActivity(dwAllDownloadPreviewpix.class, show).setup().get();
        assertNotNull(((BitmapDrawable) preview.imageView.getDrawable()).getBitmap());
        Intent share = sharedStream(preview);
        assertEquals("image/*", share.getType());
        // Uri.fromFile gives a file: URI for the saved picture itself.
        assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Position 0 of the videos tab is clip.mp4, the only video saved.
        tab(activity, 1).performItemClick(null, 0, 0);
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertEquals(dwAllDownloadStreamVideo.class.getName(), stream.getComponent().getClassName());
        dwAllDownloadStreamVideo player = Robolectric.buildActivity(dwAllDownloadStreamVideo.class, stream).setup().get();
        // The player is given the plain path, not a file: URI.
        assertEquals(video.getAbsolutePath(), shadowOf(player.videoView).getVideoURIString());
        share = sharedStream(player);
        assertEquals("video/*", share.getType());
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aStreamThatFailsClosesItsBufferingDialog() {
        dwAllDownloadStreamVideo player = Robolectric.buildActivity(dwAllDownloadStreamVideo.class,
                new Intent().putExtra("video_url", new File(folder, "gone.mp4").getPath())).setup().get();
        // The error listener is called directly, with no MediaPlayer, and it must still close the
        // buffering dialog.
        shadowOf(player.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(player.progressDialog.isShowing());
    }

    @Test
    public void missingFolderGivesEmptyLists() {
        // The folder is never made here, so both tabs must come up empty rather than fail.
        dwAllDownloadActivity activity = open();
        assertEquals(0, tab(activity, 0).getCount());
        assertEquals(0, tab(activity, 1).getCount());
    }
}
