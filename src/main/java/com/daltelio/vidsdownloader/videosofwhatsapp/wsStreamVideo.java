/*
 * Streams the status video at the video_url extra and turns the layout's Share button into
 * Download. A loading dialog is shown before the source is set, and StreamVideoPreparedListener is
 * called once the video is prepared. Online, a banner is added into the fb_banner container and an
 * interstitial is loaded. Saving reuses wsPreviewpix's folder and copy routine.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.daltelio.vidsdownloader.R;

import java.io.File;
import java.io.IOException;

import unnamed.AdHelper;
import unnamed.AdIds;
import unnamed.AdManager;
import unnamed.PrefsHelper;

/**
 * Plays one status video; its download button saves a copy into the app's folder.
 */
public class wsStreamVideo extends AppCompatActivity {
    /**
     * This screen's own static copy, filled from wsPreviewpix.appFolder in each onCreate.
     */
    static String saveDirectory;
    /**
     * Like adView, this stays null when the device was offline at onCreate.
     */
    InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;
    VideoView videoView;
    AdView adView;
    String filePath;
    String fileName;

    /**
     * Delegates fully to wsPreviewpix.copyFile, with the same folder creation and overwrite
     * behaviour.
     */
    void copyFile(File src, File dst, Context context) throws IOException {
        wsPreviewpix.copyFile(src, dst, context);
    }

    void alert() {
        new AlertDialog.Builder(this)
                .setTitle("Saved")
                .setMessage("Saved to " + saveDirectory + fileName)
                .setNegativeButton("OK", new StreamVideoCancelListener(this))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alldownloadvieo_wastream_video);
        saveDirectory = wsPreviewpix.appFolder();

        Intent intent = getIntent();
        filePath = intent.getStringExtra("video_url");
        fileName = intent.getStringExtra("FileName");

        if (AdHelper.isInternetOn(this)) {
            // The banner is built in code, placed into the fb_banner RelativeLayout and only then
            // loaded.
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Uses the same AD_BANNER_ID setting as vmSearchActivity's banner.
            adView.setAdUnitId(PrefsHelper.getString(this, "AD_BANNER_ID", ""));
            adView.setAdListener(new StreamVideoAdListener(this));
            ((RelativeLayout) findViewById(R.id.fb_banner)).addView(adView);
            adView.loadAd(AdManager.getI().myreq());

            // The placement id is the constant from AdIds.
            interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);
            interstitialAd.setAdListener(new StreamVideoInterstitialListener(this));
            interstitialAd.loadAd();
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        // Shown before the video source is set, so it covers the preparation time.
        loadingDialog.show();
        videoView = findViewById(R.id.streaming_video_laner_rla);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new StreamVideoPreparedListener(this));
        // A plain path parses to a URI without a scheme, which the media player opens as a file
        // path.
        videoView.setVideoURI(Uri.parse(filePath));

        // The shared layout's Share button is relabelled and reused as Download.
        Button downloadButton = findViewById(R.id.Share);
        downloadButton.setText("Download");
        downloadButton.setOnClickListener(new StreamVideoDownloadClickListener(this));
    }
}
