/*
 * Tests the Dailymotion screens under Robolectric against the server of StandInServer.Rule, whose
 * base URL begins every expected download link. Screens are built with searchScreen or player and
 * then driven through their views, listeners and callbacks. waitFor covers the background
 * requests, and lastRequest reads what reached the DownloadManager. Some tests call a response
 * callback directly with a body parsed by Gson, inside runEmptyingAfter, so a callback stuck on a
 * bad entry still ends. waitFor and lastRequest are public and static so that other test classes
 * can share them.
 */
package com.daltelio.vidsdownloader.videosofdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.daltelio.vidsdownloader.R;
import com.daltelio.vidsdownloader.videosofvimeo.vmactivities.vmSearchActivity;
import com.google.gson.Gson;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;
import standin.StandInServer;
import unnamed.VideoInfoResponse;
import unnamed.VideoListResponse;

/** Dailymotion search, the player and its download, and the downloaded videos. */
@RunWith(RobolectricTestRunner.class)
public class DailymotionTest {
    /**
     * The Robolectric application, used to build intents, reach system services and grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * As a JUnit rule it wraps every test; tests read standIn.server.base() to predict the links
     * the player downloads.
     */
    @Rule
    public final StandInServer.Rule standIn = new StandInServer.Rule();

    /** Lets background work and the main thread run until the condition holds, ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each pause, so one that is already true costs nothing;
        // each round sleeps for other threads, then runs what they posted to the main looper.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checking once more and asserting turns a timeout into a test failure, instead of letting
        // the test go on with the condition unmet.
        assertTrue(condition.call());
    }

    /** The last request enqueued with the context's DownloadManager, or null. */
    public static DownloadManager.Request lastRequest(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The shadow keeps enqueued requests in order, so with three enqueued this returns
        // getRequest(2); a count of zero means nothing was enqueued.
        return downloads.getRequestCount() == 0 ? null : downloads.getRequest(downloads.getRequestCount() - 1);
    }

    /** Runs call; a timer empties list after 3 s, so a call that retries a bad entry for ever still returns. */
    private static void runEmptyingAfter(List<?> list, Runnable call) {
        Timer timer = new Timer();
        // The timer runs on its own thread, so it can empty the list while call is still running
        // on this one.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                list.clear();
            }
        }, 3000);
        call.run();
        // Cancelling stops the clear when call ended within 3 s, so later assertions see the list
        // untouched.
        timer.cancel();
    }

    private dmMainActivity searchScreen() {
        // setup takes the activity through create, start, resume and visible; idling then runs
        // what it posted during those steps.
        dmMainActivity activity = Robolectric.buildActivity(dmMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private dmMediaPlayerActivity player(String id) throws Exception {
        // The id travels in extra "mid", the same key that VideoAdapter's click uses.
        final dmMediaPlayerActivity activity = Robolectric.buildActivity(dmMediaPlayerActivity.class,
                new Intent(app, dmMediaPlayerActivity.class).putExtra("mid", id)).setup().get();
        // Together, an assigned adapter and a closed progress dialog mark the player's loading as
        // finished; touching downloadButton earlier would race it.
        waitFor(() -> activity.adapter != null && !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void searchListsTheMatchingVideosAndATapOpensThePlayer() throws Exception {
        final dmMainActivity activity = searchScreen();
        // Passing true submits the query, as pressing search would, so the query listener runs.
        activity.searchView.setQuery("bike", true);
        // The adapter is assigned only once the background search answers.
        waitFor(() -> activity.videoAdapter != null);
        // RecyclerView makes its view holders during layout; 1000 as a raw MeasureSpec has zero
        // mode bits, so it means UNSPECIFIED with size 1000.
        activity.recyclerView.measure(1000, 1000);
        activity.recyclerView.layout(0, 0, 1000, 1000);

        assertEquals(2, activity.videoAdapter.getItemCount());
        RecyclerView.ViewHolder first = activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Mountain bike downhill run", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(dmMediaPlayerActivity.class.getName(), open.getComponent().getClassName());
        // The extra carries the first result's id, as VideoAdapter's listener puts it.
        assertEquals("x8m1bike", open.getStringExtra("mid"));
    }

    @Test
    public void searchSkipsAResultItCannotRead() {
        dmMainActivity activity = searchScreen();
        // Gson's fromJson reads leniently, which accepts the single quotes; the list's first entry
        // is null.
        VideoListResponse body = new Gson().fromJson("{'list':[null,{'id':'x1','title':'Ride'}]}", VideoListResponse.class);
        // The callback is called directly with a success body and a null call, with no network
        // involved.
        runEmptyingAfter(body.getList(), () -> new SearchResponseCallback(activity).onResponse(null, Response.success(body)));
        // Only the readable entry x1 is listed, so the null entry was skipped rather than shown or
        // fatal.
        assertEquals(1, activity.videoAdapter.getItemCount());
        assertEquals("x1", activity.videoItems.get(0).getId());
    }

    @Test
    public void searchRefusesEmptyQueriesYoutubeAndNoNetwork() {
        dmMainActivity activity = searchScreen();
        // The listener is built by hand on the search menu item, so each submit can be checked on
        // its own.
        SearchQueryListener listener = new SearchQueryListener(activity, activity.toolbar.getMenu().findItem(R.id.action_search));
        // Whitespace only counts as empty.
        listener.onQueryTextSubmit("  ");
        assertEquals("Enter something to search!!!", ShadowToast.getTextOfLatestToast());
        // Mixed-case "YouTube" is refused too, and the refusal finishes the activity.
        listener.onQueryTextSubmit("YouTube");
        assertEquals("You Not Download Youtube Videos!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Removing the active network comes last, since every later submit would see no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        listener.onQueryTextSubmit("bike");
        assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerListsRelatedVideosAndAGrantedPermissionStartsTheFirstLink() throws Exception {
        dmMediaPlayerActivity activity = player("x8m1bike");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("x8m2ride", activity.videoItems.get(0).getId());

        // No permission is granted yet, so the click asks for it with request code 998.
        activity.downloadButton.performClick();
        assertEquals(998, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests, so the test makes the grant and
        // delivers the result by hand.
        activity.onRequestPermissionsResult(998, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Two seconds of main-looper time let the download that follows the grant be enqueued.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        DownloadManager.Request request = lastRequest(activity);
        // The request targets a link under the server's base, the one for the first quality
        // listed.
        assertEquals(standIn.server.base() + "/files/x8m1bike-380pmp4.mp4", shadowOf(request).getUri().toString());
    }

    @Test
    public void playerSkipsALinkAndARelatedVideoItCannotRead() throws Exception {
        dmMediaPlayerActivity activity = player("x8m1bike");
        Gson gson = new Gson();
        // The first link has no label and the second has "380p - mp4".
        VideoInfoResponse links = gson.fromJson("{'title':'Ride','urls':[{'id':'u1'},{'id':'u2','label':'380p - mp4'}]}", VideoInfoResponse.class);
        runEmptyingAfter(links.getUrls(), () -> new DownloadInfoCallback(activity).onResponse(null, Response.success(links)));
        // Only the labelled link becomes an option, and its id is kept in the static url380, so
        // the 380p label decides that value.
        assertEquals(1, activity.qualityOptions.size());
        assertEquals("u2", dmMediaPlayerActivity.url380);

        VideoListResponse related = gson.fromJson("{'list':[null,{'id':'x2'}]}", VideoListResponse.class);
        // The same null-entry case as in search, this time for the related videos.
        runEmptyingAfter(related.getList(), () -> new VideoListCallback(activity).onResponse(null, Response.success(related)));
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void qualityDialogNeedsAChoiceThenDownloadsItUnderTheTitle() throws Exception {
        // The permission is granted before the player opens, so the download click shows the
        // quality dialog instead of asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dmMediaPlayerActivity activity = player("x8m5cake");
        activity.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup radios = dialog.findViewById(R.id.radio_group);
        // Three options for x8m5cake, the second labelled "720p - mp4".
        assertEquals(3, radios.getChildCount());
        assertEquals("720p - mp4", ((TextView) radios.getChildAt(1)).getText().toString());

        dialog.findViewById(R.id.btn_download).performClick();
        // Without a choice the button only warns, and no request is enqueued.
        assertEquals("Please Select the Video Quality first.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastRequest(activity));

        // Choosing the second option before pressing download enqueues that quality's link.
        radios.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_download).performClick();
        DownloadManager.Request request = lastRequest(activity);
        assertEquals(standIn.server.base() + "/files/x8m5cake-720pmp4.mp4", shadowOf(request).getUri().toString());
        // The title keeps the slash, while the file name turns it into an underscore: "Chocolate
        // cake / easy recipe" is saved as "Chocolate cake _ easy recipe.mp4" directly in public
        // Downloads, with no subfolder.
        assertEquals("Chocolate cake / easy recipe.mp4", shadowOf(request).getTitle().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Chocolate cake _ easy recipe.mp4"),
                new File(shadowOf(request).getDestination().getPath()));
    }

    @Test
    public void linkServiceDownOffersVimeoOrCloses() throws Exception {
        // Starting and then shutting the server down yields a URL where nothing listens, so the
        // link request fails to connect.
        MockWebServer closed = new MockWebServer();
        closed.start();
        closed.shutdown();
        // The player reads its link service URL from this system property, so the failure reaches
        // it.
        System.setProperty("vidsdownloader.links.url", closed.url("/process/").toString());
        dmMediaPlayerActivity activity = Robolectric.buildActivity(dmMediaPlayerActivity.class,
                new Intent(app, dmMediaPlayerActivity.class).putExtra("mid", "x8m1bike")).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog serverDown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading Server Down!", shadowOf(serverDown).getTitle().toString());
        serverDown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(vmSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The static method raises the dialog again, so the negative button can be checked on its
        // own.
        dmMediaPlayerActivity.SwithchVimeoDialogue();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadsScreenFromTheMenuListsVideosAndPlaysATappedOne() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Six files cover the walk's rules: a subfolder, upper and mixed case, another extension,
        // a hidden folder and .webm.
        for (String name : new String[] {"Movies/a.mp4", "b.MP4", "c.Mp4", "notes.txt", ".hidden/d.mp4", "e.webm"}) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        dmMainActivity search = searchScreen();
        // The downloads menu item starts dmDownloads from the search screen.
        search.toolbar.getMenu().performIdentifierAction(R.id.action_downloads, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(dmDownloads.class.getName(), open.getComponent().getClassName());

        dmDownloads downloads = Robolectric.buildActivity(dmDownloads.class, open).setup().get();
        // Creating the screen asks for read permission with code 998.
        assertEquals(998, shadowOf(downloads).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        downloads.onRequestPermissionsResult(998, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The walk runs off the main thread, which lists its result afterwards.
        assertEquals(null, downloads.adapter);
        waitFor(() -> downloads.adapter != null);
        ArrayList<String> names = new ArrayList<>();
        // The walk's order depends on the file system, so the names are sorted before comparing.
        for (File file : downloads.videoFiles) {
            names.add(file.getName());
        }
        names.sort(null);
        // So the walk enters Movies, skips .hidden, accepts "b.MP4" but not "c.Mp4", and leaves
        // out notes.txt.
        assertEquals("[a.mp4, b.MP4, e.webm]", names.toString());

        downloads.recyclerView.measure(1000, 1000);
        downloads.recyclerView.layout(0, 0, 1000, 1000);
        // The second row's click passes position 1 as "pos"; the player then plays
        // videoFiles.get(1), so "pos" indexes that list.
        downloads.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(1, play.getIntExtra("pos", -1));
        Activity player = Robolectric.buildActivity(dmVideo_Player.class, play).setup().get();
        // The VideoView is EasyVideoPlayer's first child, and its shadow keeps the URI it was
        // given.
        VideoView video = (VideoView) ((EasyVideoPlayer) player.findViewById(R.id.player)).getChildAt(0);
        assertEquals(downloads.videoFiles.get(1).getPath(), shadowOf(video).getVideoURIString());
    }

    @Test
    public void downloadsScreenListsNothingWhenStorageCannotBeListed() throws Exception {
        // delete only succeeds on an empty folder, which this one is at the start of the test;
        // after it, listing storage yields nothing, and the screen must still build an empty list.
        assertTrue(Environment.getExternalStorageDirectory().delete());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dmDownloads downloads = Robolectric.buildActivity(dmDownloads.class).setup().get();
        waitFor(() -> downloads.adapter != null);
        assertEquals(0, downloads.videoFiles.size());
    }

    @Test
    public void downloadsScreenShowsNothingWhenReadIsRefused() {
        dmDownloads downloads = Robolectric.buildActivity(dmDownloads.class).setup().get();
        // Permission was never granted here; a refused result must leave the screen built without
        // listing any files.
        downloads.onRequestPermissionsResult(998, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(null, downloads.videoFiles);
        assertNotNull(downloads.recyclerView);
    }
}
