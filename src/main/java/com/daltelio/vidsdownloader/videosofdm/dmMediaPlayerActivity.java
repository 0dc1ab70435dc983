/*
 * Player screen for one video. onCreate takes the media id from the "mid" extra, stores 2 under
 * "id" in the "save" preferences, starts one asynchronous request for download links through a
 * link service and one for related videos through the Dailymotion API, and loads the player. The
 * download button leads to requestPermission: if write storage permission is already held the
 * quality dialog opens over the static vList, otherwise the system prompt appears and a grant
 * posts DelayedDownloadStarter. startDownload queues the link at selected_index with
 * DownloadManager and, on any failure, falls back to SwithchVimeoDialogue and a toast.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltelio.vidsdownloader.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.DailymotionApi;
import unnamed.DownloadLink;
import unnamed.Quality380Item;
import unnamed.QualityAdapter;
import unnamed.QualityItem;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

/**
 * Plays one video by media id, lists related videos and fetches its download links. Download state
 * sits in static fields so the static startDownload can reach it from a posted Runnable and from
 * dialog listeners.
 */
public class dmMediaPlayerActivity extends AppCompatActivity {
    /**
     * Request code passed by DownloadClickListener and checked in onRequestPermissionsResult.
     */
    final static Integer permissionRequestCode = 998;
    /**
     * Set by CreateDialoge to the quality list dialog.
     */
    public static Dialog dialog;
    /**
     * Obtained in onCreate; startDownload needs onCreate to have run, and a null manager lands in
     * its catch block.
     */
    public static DownloadManager downloadManager;
    /**
     * Download links read by startDownload, getQualityOptions and both dialogs; onCreate resets it
     * to an empty list, so links from an earlier player screen are dropped.
     */
    public static ArrayList<DownloadLink> vList;
    /**
     * Base of the downloaded file name and of the dialog row labels; buildQualityItems needs it
     * non-null.
     */
    public static String title;
    public static String selectedQuility = "";
    /**
     * URL of the last link labelled with "380p - mp4" that getQualityOptions saw, or null if none.
     */
    public static String url380 = null;
    /**
     * Index into vList of the link startDownload downloads; it starts at the first link.
     */
    public static int selected_index = 0;
    /**
     * Set in onCreate; the static dialog and toast code uses it as its context.
     */
    public static Activity mActivity;

    ArrayList<Quality380Item> qualityOptions;
    ProgressDialog progressDialog;
    FloatingActionButton downloadButton;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Bundle extras;
    String mediaId;
    ArrayList<VideoItem> videoItems;
    ArrayList<VideoItem> relatedVideos;
    VideoAdapter adapter;
    int pageLimit;
    String fields;
    /**
     * Cleared by DialogDismissListener when the quality dialog closes.
     */
    boolean dialogOpen = false;
    private PlayerWebView playerWebView;

    /**
     * Static so startDownload can call it; it builds the alert on mActivity, so it needs onCreate
     * to have run. The buttons are handled by SearchDialogListener and ExitDialogListener.
     */
    public static void SwithchVimeoDialogue() {
        new AlertDialog.Builder(mActivity)
                .setIcon(R.mipmap.icon128)
                .setTitle("Downloading Server Down!")
                .setMessage("Please Switch Down Vimeo Search ")
                .setPositiveButton("Yes", new SearchDialogListener())
                .setNegativeButton("No", new ExitDialogListener())
                .show();
    }

    /**
     * Static so a posted Runnable can call it without an activity reference; it reads vList,
     * selected_index, title and downloadManager as they are at call time.
     */
    public static void startDownload() {
        try {
            // The link's id field carries its URL.
            String url = vList.get(selected_index).getId();
            url = url.replaceAll("\\/", "/");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // String concatenation turns a null title into "null.mp4".
            request.setTitle(title + ".mp4");
            request.setDescription("File is being Downloaded");
            // The file goes to the public Downloads folder named after the title, with path
            // separators replaced by toFileName.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFileName(title + ".mp4"));
            // The notification stays during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            SwithchVimeoDialogue();
            Toast.makeText(mActivity, "Sorry Server Down. Try again!!!", Toast.LENGTH_SHORT).show();
        }
    }

    private static String toFileName(String name) {
        // The regex class matches a slash or a backslash, so "a/b\c.mp4" becomes "a_b_c.mp4" and
        // the name cannot point into a subfolder.
        return name.replaceAll("[\\\\/]", "_");
    }

    /**
     * Builds a list dialog with one quality row per link in vList and keeps it in the static
     * dialog field.
     */
    public void CreateDialoge() {
        dialog = new Dialog(dmMediaPlayerActivity.this);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Choose Quality!");
        ListView listView = dialog.findViewById(R.id.list_item);
        ArrayList<QualityItem> qualityItems = buildQualityItems(vList);
        QualityAdapter customAdapter = new QualityAdapter(dmMediaPlayerActivity.this, qualityItems);
        listView.setAdapter(customAdapter);
        dialog.show();
    }

    /**
     * Returns one Quality380Item per link. Only links whose label contains "380p - mp4" get their
     * id and label filled. url380 keeps the URL of the last such link. A link that cannot be read
     * is skipped.
     */
    public ArrayList<Quality380Item> getQualityOptions() {
        ArrayList<Quality380Item> items = new ArrayList<>();

        // A link that fails is skipped after the fallback dialog
        for (int x = 0; x < vList.size(); x++) {
            try {
                Quality380Item vItem = new Quality380Item();

                String quility = vList.get(x).getLabel();
                String url380p = vList.get(x).getId();
                // Matching uses contains, so a label such as "380p - mp4 (HD)" also counts.
                if (quility.contains("380p - mp4")) {
                    vItem.setId_380(url380p);
                    vItem.setLabel_380(quility);
                    url380 = vList.get(x).getId();
                }
                items.add(vItem);

            } catch (Exception e) {
                SwithchVimeoDialogue();
                Toast.makeText(this, "Sorry Server Down.!!!", Toast.LENGTH_SHORT).show();
            }

        }
        return items;
    }

    /**
     * Copies id, title and 360 thumbnail of each related video in order; relatedVideos must be set
     * before the call, since its size is read outside the try.
     */
    public ArrayList<VideoItem> getRelatedVideoItems() {
        ArrayList<VideoItem> items = new ArrayList<>();
        // A video that fails to copy is skipped after the fallback dialog
        for (int x = 0; x < relatedVideos.size(); x++) {
            try {
                VideoItem vItem = new VideoItem();

                vItem.setId(relatedVideos.get(x).getId());
                vItem.setTitle(relatedVideos.get(x).getTitle());
                vItem.setThumbnail_360_url(relatedVideos.get(x).getThumbnail_360_url());

                items.add(vItem);
            } catch (Exception e) {
                SwithchVimeoDialogue();
                Toast.makeText(this, "Sorry Server Down.!!!", Toast.LENGTH_SHORT).show();
            }
        }
        return items;
    }

    public boolean hasPermissions() {
        // The first permission not granted returns false at once; only write storage is in the
        // list.
        String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : requiredPermissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network still connecting counts as
        // online.
        return (info != null && info.isConnectedOrConnecting());
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosofmedia_player);
        // Set first so the static helpers have a context even if the requests below fail.
        mActivity = dmMediaPlayerActivity.this;
        SharedPreferences prefs = getSharedPreferences("save", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Overwrites the value 1 that the search callback stores under the same key.
        editor.putInt("id", 2);
        editor.commit();
        pageLimit = 100;
        fields = "thumbnail_360_url,id,title";
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // vList is shared static state, so each new player screen starts with no links.
        vList = new ArrayList<DownloadLink>();
        qualityOptions = new ArrayList<Quality380Item>();
        downloadButton = findViewById(R.id.floatingButton);
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.INVISIBLE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading....");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(dmMediaPlayerActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        extras = getIntent().getExtras();
        if (extras != null) {
            mediaId = extras.getString("mid");
            // Each request has its own try, so an exception while setting up the links request
            // does not stop the related videos request.
            try {
                loadDownloadLinks(mediaId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                loadRelatedVideos(mediaId, pageLimit, fields);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The button's listener checks the network and then calls requestPermission.
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        playerWebView = findViewById(R.id.dm_player_web_view);
        playerWebView.load(mediaId);
    }

    @Override
    public void onDestroy() {
        // The player web view is released with the activity.
        if (playerWebView != null) {
            playerWebView.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player web view is paused with the activity; onStop pauses it again and onResume
        // resumes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            playerWebView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // True only for code 998 with every result granted, so [GRANTED] passes while [DENIED] or
        // any other code fails.
        boolean permissionsGranted = requestCode == permissionRequestCode;
        for (int i : grantResults) {
            permissionsGranted = permissionsGranted && i == PackageManager.PERMISSION_GRANTED;
        }
        // The delay is 2000 ms. startDownload then uses whatever vList and selected_index hold
        // when it runs, not what they held at grant time.
        if (permissionsGranted) {
            // Start the download after a short delay
            new Handler().postDelayed(new DelayedDownloadStarter(this), 2000);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The toast shows only while the system would still explain the permission, not
                // after a do-not-ask-again denial.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "You have to give permission to use this feature. Thanks!!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            playerWebView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            playerWebView.onPause();
        }
    }

    private void loadDownloadLinks(String vidId) {
        // Shown before the links request is sent.
        progressDialog.show();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Overridable base URL; it must end with a slash for Retrofit, which throws
        // IllegalArgumentException otherwise, and onCreate catches that exception.
        String linkService = System.getProperty("vidsdownloader.links.url", "https://www.saveitoffline.com/process/");
        builder.baseUrl(linkService);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(new OkHttpClient.Builder().build());
        Retrofit retrofit = builder.build();
        DailymotionApi api = retrofit.create(DailymotionApi.class);
        // The full URL is the service base followed by "?url=" and the Dailymotion video page
        // address for vidId, so vidId abc gives a query whose page path ends in /video/abc.
        api.getLinks(linkService + "?url=" + "http://www.dailymotion.com/video/" + vidId).enqueue(new DownloadInfoCallback(this));
    }

    private void loadRelatedVideos(String vidId, int limit, String fields) {
        // Shown before the related videos request starts.
        progressBar.setVisibility(View.VISIBLE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("vidsdownloader.dailymotion.url", "https://api.dailymotion.com/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(new OkHttpClient.Builder().build());
        Retrofit retrofit = builder.build();
        DailymotionApi api = retrofit.create(DailymotionApi.class);
        // VideoListCallback receives this activity to act on the result.
        api.searchRelated(vidId, limit, fields).enqueue(new VideoListCallback(this));
    }

    /**
     * Builds a dialog with one radio button per link label, in list order, plus a download button;
     * the parameter shadows the static vList, and requestPermission passes the static one.
     */
    private void showQualityDialog(ArrayList<DownloadLink> vList) {
        try {
            // Custom Dialog
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_row);
            RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
            Button btnd = dialog.findViewById(R.id.btn_download);
            // The download button's listener receives both the activity and this dialog.
            btnd.setOnClickListener(new QualityDownloadClickListener(this, dialog));
            for (int index = 0; index < vList.size(); index++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(vList.get(index).getLabel());
                radioGroup.addView(radioButton);
            }
            dialog.show();
            radioGroup.check(0);
            // Dismissing the dialog clears dialogOpen.
            dialog.setOnDismissListener(new DialogDismissListener());

            // Selection changes go to QualityChangeListener together with the same link list.
            radioGroup.setOnCheckedChangeListener(new QualityChangeListener(this, vList));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sorry wait Server processing", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One row per link, each pairing the shortened title with that link's label.
     */
    private ArrayList<QualityItem> buildQualityItems(ArrayList<DownloadLink> vList) {
        ArrayList<QualityItem> qualityItems = new ArrayList<QualityItem>();
        for (int index = 0; index < vList.size(); index++) {
            // The title is cut to its first 15 characters plus "...": "Funny cats compilation"
            // gives "Funny cats comp...", "Hello" gives "Hello...", and a null title throws.
            QualityItem qualityItem = new QualityItem(title.substring(0, Math.min(15, title.length())) + "...", vList.get(index).getLabel());
            qualityItems.add(qualityItem);
        }
        return qualityItems;
    }

    /**
     * If the permission is missing the system prompt is requested in either branch, and a grant
     * leads to the delayed startDownload without the quality dialog; if it is held, the quality
     * dialog opens at once.
     */
    void requestPermission(String permissionName, Integer permissionRequestCode) {
        int permissionStatus = ContextCompat.checkSelfPermission(this, permissionName);
        //Check for permission
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionRequestCode);
            }
        } else {
            // With permission already held, the quality dialog appears at once.
            try {
                showQualityDialog(vList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Sorry wait Server processing", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inner class so it can reset the enclosing activity's dialogOpen flag.
     */
    class DialogDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            dialogOpen = false;
        }
    }
}
