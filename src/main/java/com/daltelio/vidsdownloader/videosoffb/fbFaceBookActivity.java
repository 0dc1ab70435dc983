/*
 * Shows the mobile Facebook site in a JavaScript-enabled WebView and turns page callbacks into
 * video downloads. Page script calls processVideo through the bridge named FBDownloader. That
 * stores a URL and id in vidData and vidId and shows a two-button dialog on the UI thread.
 * Choosing Download passes those fields to downloadFB, which queues a DownloadManager request into
 * a folder on external storage. FullscreenChromeClient replaces the whole content view while a
 * video plays fullscreen and restores it afterwards, and onBackPressed checks that state before
 * page history. A banner ad is added only when AdHelper reports connectivity.
 */
package com.daltelio.vidsdownloader.videosoffb;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.daltelio.vidsdownloader.R;

import java.io.File;

import unnamed.AdHelper;
import unnamed.AdIds;

public class fbFaceBookActivity extends AppCompatActivity {


    /**
     * Set by each processVideo call and read by DownloadDialogListener on click, so a newer call
     * before the click changes what gets downloaded.
     */
    public String vidData;
    public String vidId;
    protected Toolbar toolbar;
    WebView webView;
    ImageView backImage;
    /**
     * Kept in a field because onBackPressed calls its onHideCustomView directly to leave
     * fullscreen.
     */
    private FullscreenChromeClient chromeClient = null;
    /**
     * Looked up when fullscreen starts, and set back as the content view when fullscreen ends.
     */
    private RelativeLayout contentLayout;

    /**
     * A new container is built for each fullscreen session and becomes the entire content view
     * while it lasts.
     */
    private FrameLayout customViewContainer;

    /**
     * Non-null exactly while a fullscreen view is shown; show, hide and onBackPressed all branch
     * on it.
     */
    private View customView;

    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Steps the WebView one page back and returns true, or returns false when there is no history;
     * unlike onBackPressed it ignores fullscreen state.
     */
    public boolean Back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void alertTwoButtons() {

        AlertDialog.Builder builder = new AlertDialog.Builder(fbFaceBookActivity.this);
        builder.setTitle("Select Options");
        builder.setMessage("Where Do You want to go?");
        builder.setNegativeButton("Cancel", new CancelDialogListener(this));
        builder.setPositiveButton("Download", new DownloadDialogListener(this));
        builder.show();
    }

    /**
     * Any exception along the way, including the id check below, is caught and shown as a Download
     * Failed toast, so callers never receive an error.
     */
    public void downloadFB(final String url, final String id) {

        Log.d("Videourl", url);

        try {

            String myDir = Environment.getExternalStorageDirectory() + File.separator + "All Video Downloader" + File.separator;
            File myfile = new File(myDir);

            // Only this last directory level is created; its parent is the external storage root.
            if (!myfile.exists())
                myfile.mkdir();

            File destFile = new File(myfile, id + ".mp4");
            // Comparing canonical paths rejects ids that leave the folder. For example, id "../All
            // Video Downloader2/x" resolves beside the folder, and the trailing separator makes
            // the prefix test fail, so it throws.
            String basePath = myfile.getCanonicalPath() + File.separator;
            if (!destFile.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid file name: " + id);
            }
            DownloadManager.Request myrequest = new DownloadManager.Request(Uri.parse(url));

            myrequest.setDestinationUri(Uri.fromFile(destFile));

            myrequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // enqueue only hands the request to the system download service, so "Download Started"
            // means queued, not finished.
            DownloadManager manager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

            manager.enqueue(myrequest);
            Toast.makeText(getApplicationContext(), "Download Started", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Download Failed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Only a currently shown fullscreen view is closed; the container stays set afterwards
        if (customView != null) {
            chromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            // Page history is walked back before the activity itself is left.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.videosoffacebook);

        // The toolbar and back image come from the layout just set, so this must follow
        // setContentView.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backImage = toolbar.findViewById(R.id.img_back_toolbar);
        backImage.setOnClickListener(new BackButtonListener(this));

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, here processVideo, to page script
        // under the name FBDownloader; JavaScript must be enabled for the page to call it.
        webView.addJavascriptInterface(this, "FBDownloader");
        chromeClient = new FullscreenChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new FacebookWebViewClient(this));

        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
        // first, so this order is required.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);

        CookieSyncManager.getInstance().startSync();

        webView.loadUrl("https://m.facebook.com/");

        // Offline, fb_banner simply stays empty.
        if (AdHelper.isInternetOn(this)) {

            RelativeLayout fbAdLayout = findViewById(R.id.fb_banner);
            AdView adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_HEIGHT_90);
            fbAdLayout.addView(adView);
            adView.loadAd();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class FullscreenChromeClient extends WebChromeClient {

        /**
         * Shared match-parent params make both the container and the video view fill the screen.
         */
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one is active is refused at once by reporting it hidden,
            // which keeps the current fullscreen view.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Saved because setContentView below detaches it; onHideCustomView puts this same
            // layout back.
            contentLayout = findViewById(R.id.facebook);
            contentLayout.setVisibility(View.GONE);

            customViewContainer = new FrameLayout(fbFaceBookActivity.this);
            customViewContainer.setLayoutParams(layoutParams);
            customViewContainer.setBackgroundResource(R.mipmap.icon128);
            view.setLayoutParams(layoutParams);
            customViewContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            customViewContainer.setVisibility(View.VISIBLE);
            // Replacing the content view hides everything from the videosoffacebook layout,
            // including the toolbar and the banner.
            setContentView(customViewContainer);
        }

        @Override
        public void onHideCustomView() {

            // Makes repeated hide calls, from the WebView or from back, a no-op.
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            customViewContainer.removeView(customView);
            customView = null;
            customViewContainer.setVisibility(View.GONE);
            // Tells the WebView, through the callback saved when fullscreen began, that fullscreen
            // has ended.
            customViewCallback.onCustomViewHidden();

            contentLayout.setVisibility(View.VISIBLE);
            setContentView(contentLayout);
        }
    }

    @JavascriptInterface
    public void processVideo(String data, String id) {
        vidData = data;
        vidId = id;
        if (vidData != null && vidId != null) {
            // The page calls in on the bridge's own thread; the dialog needs the main one.
            runOnUiThread(this::alertTwoButtons);
        }
    }
}
