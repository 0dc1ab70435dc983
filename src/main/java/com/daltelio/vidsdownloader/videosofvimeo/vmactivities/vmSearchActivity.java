/*
 * Turns a typed Vimeo link or id into a list of files and downloads the chosen one with the system
 * DownloadManager. findVideo reduces the text to an id and starts ConfigFetcher on a new thread.
 * The result returns on the UI thread as ShowFiles, which fills the list and opens the tray, or as
 * ShowFailure, which shows an alert. onCreate must run first: it sets downloadManager, the adapter
 * and the receiver that onDestroy unregisters.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.daltelio.vidsdownloader.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.VimeoFile;
import unnamed.PrefsHelper;

/**
 * Finds the files of a Vimeo video from its link or id, downloads the chosen one into the app's
 * folder and reports the download's progress and status.
 */
public class vmSearchActivity extends AppCompatActivity {
    /** Path of the last file handed to the DownloadManager. */
    static String mFilePath;

    /**
     * The adapter is built over this exact list, so the list must be changed in place and never
     * reassigned.
     */
    ArrayList<VimeoFile> videoList = new ArrayList<>();
    ArrayAdapter<VimeoFile> videoAdapter;
    ListView listViewDialoge;
    View download_fram_tray;
    View downloadProgressLayout;
    View btnCanceldownload;
    Button calibrationButton;
    EditText searchBox;
    AdView adView;
    ProgressDialog progressDialog;
    DownloadManager downloadManager;
    Cursor downloadCursor;
    /**
     * Id from the latest enqueue. Each downloadVideo call overwrites it, so this field tracks one
     * download at a time.
     */
    long downloadId;
    boolean isDownloading = false;
    private DownloadCompleteReceiver downloadCompleteReceiver;

    /**
     * Writes to the vimeo preferences file, the same file onCreate checks for a calib key.
     */
    void save(String key, String value) {
        getSharedPreferences("vimeo", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Enqueues link into the app's folder as name.mp4, keeping its id and path for the status
     * controls and the Play action.
     */
    void downloadVideo(String link, String id, String name) {
        // This is the All Video Downloader folder at the root of external storage, which
        // PicturesFragment lists and wsPreviewpix saves into. mkdirs does nothing when the folder
        // exists.
        File folder = new File(Environment.getExternalStorageDirectory(), "All Video Downloader");
        folder.mkdirs();
        // Slashes and backslashes become underscores so the name stays a single file name, e.g.
        // "AC/DC 720p" gives "AC_DC 720p.mp4".
        File file = new File(folder, name.replaceAll("[\\\\/]", "_") + ".mp4");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        request.setTitle(name);
        request.setDescription("Vimeo video " + id);
        request.setDestinationUri(Uri.fromFile(file));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = downloadManager.enqueue(request);
        // Set only after enqueue returns, so it names the file of the current downloadId.
        mFilePath = file.getAbsolutePath();
    }

    /**
     * Reads the status of the cursor's current row, so the cursor must already sit on a row.
     * STATUS_RUNNING and any unlisted code fall to the default label.
     */
    String getDownloadStatus(Cursor cursor) {
        switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_SUCCESSFUL:
                return "STATUS SUCCESSFUL:";
            case DownloadManager.STATUS_FAILED:
                return "STATUS FAILED:";
            case DownloadManager.STATUS_PAUSED:
                return "STATUS PAUSED:";
            case DownloadManager.STATUS_PENDING:
                return "STATUS PENDING:";
            default:
                return "STATUS RUNNING:";
        }
    }

    /** Shows the horizontal progress dialog and polls the download on its own thread. */
    void progressBarCalculation() {
        // The dialog is shown on the calling thread, so call this from the UI thread. Each call
        // starts one more polling thread.
        progressDialog.show();
        new Thread(new DownloadProgressRunnable(this)).start();
    }

    void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Vimeo")
                .setMessage(message)
                .setPositiveButton("OK", new NoOpDialogListener(this))
                .show();
    }

    void findVideo(String text) {
        // Blank or whitespace-only text stops here with a prompt, before any thread starts.
        if (text.trim().isEmpty()) {
            showMessage("Enter a Vimeo video link or id.");
            return;
        }
        // Takes the digits at the very end and ignores trailing slashes, so a link ending in
        // /12345/ gives 12345. Text without trailing digits is passed on, trimmed, as the id.
        Matcher digits = Pattern.compile("(\\d+)/*$").matcher(text.trim());
        new Thread(new ConfigFetcher(digits.find() ? digits.group(1) : text.trim())).start();
    }

    /** Fills the list with one row per file and shows the tray. */
    void showFiles(ArrayList<VimeoFile> files) {
        // Clearing and refilling keeps the adapter's list object, and notifyDataSetChanged then
        // redraws the rows.
        videoList.clear();
        videoList.addAll(files);
        videoAdapter.notifyDataSetChanged();
        download_fram_tray.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosofvimeo);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        findViewById(R.id.img_back_toolbar).setOnClickListener(new BackClickListener(this));
        searchBox = findViewById(R.id.searchBox);
        findViewById(R.id.searchButton).setOnClickListener(new SearchClickListener());

        calibrationButton = findViewById(R.id.calibrationButton);
        // Once any value is stored under calib, the calibration button stays hidden on every later
        // launch.
        if (getSharedPreferences("vimeo", MODE_PRIVATE).contains("calib")) {
            calibrationButton.setVisibility(View.GONE);
        }
        calibrationButton.setOnClickListener(new CalibrationClickListener(this));

        download_fram_tray = findViewById(R.id.download_fram_tray);
        findViewById(R.id.btnToggleList).setOnClickListener(new DialogToggleClickListener(this));
        findViewById(R.id.btnCloseTray).setOnClickListener(new TrayCloseClickListener(this));
        listViewDialoge = findViewById(R.id.listViewDialoge);
        videoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoList);
        listViewDialoge.setAdapter(videoAdapter);
        listViewDialoge.setOnItemClickListener(new VideoItemClickListener(this));

        downloadProgressLayout = findViewById(R.id.downloadProgressLayout);
        btnCanceldownload = findViewById(R.id.btnCanceldownload);
        findViewById(R.id.btnStatus).setOnClickListener(new DownloadStatusClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);

        adView = findViewById(R.id.adView);
        // Offline, the banner gets no unit id or listener, and no request is made.
        if (AdHelper.isInternetOn(this)) {
            adView.setAdUnitId(PrefsHelper.getString(this, "AD_BANNER_ID", ""));
            adView.setAdListener(new VmAdListener(this));
            adView.loadAd(AdManager.getI().myreq());
        }

        // Registered for the whole life of the activity, not only while it is visible.
        downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(downloadCompleteReceiver);
        super.onDestroy();
    }

    class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            findVideo(searchBox.getText().toString());
        }
    }

    /**
     * Fetches the video's player config off the main thread: its title and progressive files.
     */
    class ConfigFetcher implements Runnable {
        final String id;

        ConfigFetcher(String id) {
            this.id = id;
        }

        @Override
        public void run() {
            // The property vidsdownloader.vimeo.url can replace the base, which must end with a
            // slash because video/ is appended directly. For example, id 12345 gives base +
            // video/12345/config.
            String url = System.getProperty("vidsdownloader.vimeo.url", "https://player.vimeo.com/") + "video/" + id + "/config";
            // execute blocks until the reply arrives, which is why this runs on its own thread.
            // Try-with-resources closes the response on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-JSON body, a missing key or a network error all throw into the catch, so
                // the user sees one message for each.
                JSONObject config = new JSONObject(response.body().string());
                String title = config.getJSONObject("video").getString("title");
                JSONArray progressive = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                final ArrayList<VimeoFile> files = new ArrayList<>();
                for (int i = 0; i < progressive.length(); i++) {
                    JSONObject file = progressive.getJSONObject(i);
                    // The third value is title and quality joined by a space, e.g. "Sunset" and
                    // "720p" give "Sunset 720p". Every file shares the same id.
                    files.add(new VimeoFile(file.getString("url"), id, title + " " + file.getString("quality")));
                }
                // An empty progressive array is reported as not found instead of opening an empty
                // tray.
                if (files.isEmpty()) {
                    throw new IllegalStateException("No files");
                }
                // Views and the adapter may only be touched on the UI thread, so the list is
                // posted back.
                runOnUiThread(new ShowFiles(files));
            } catch (Exception e) {
                runOnUiThread(new ShowFailure());
            }
        }
    }

    class ShowFiles implements Runnable {
        final ArrayList<VimeoFile> files;

        ShowFiles(ArrayList<VimeoFile> files) {
            this.files = files;
        }

        @Override
        public void run() {
            showFiles(files);
        }
    }

    class ShowFailure implements Runnable {
        @Override
        public void run() {
            showMessage("This video could not be found.");
        }
    }
}
