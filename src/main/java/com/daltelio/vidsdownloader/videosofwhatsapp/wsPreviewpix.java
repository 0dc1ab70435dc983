/*
 * Displays the status picture named by the video_url extra and relabels the layout's Share button
 * as Download, handled by PreviewpixDownloadClickListener. alert reports the target as
 * saveDirectory plus fileName. An interstitial loads only with a connection. wsStreamVideo reuses
 * copyFile and appFolder, so both status screens save to one folder.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.daltelio.vidsdownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AdHelper;
import unnamed.AdIds;

/**
 * Shows one status picture; its download button saves a copy into the app's folder.
 */
public class wsPreviewpix extends AppCompatActivity {
    /**
     * Static and reset in every onCreate, so it holds appFolder's path with its trailing
     * separator.
     */
    static String saveDirectory;
    InterstitialAd interstitialAd;
    /**
     * Full path of the shown file, taken from the video_url extra.
     */
    String filePath;
    String fileName;

    /**
     * Copies src to dst, making dst's folder first when it is missing.
     */
    static void copyFile(File src, File dst, Context context) throws IOException {
        // Creates every missing folder on the way to dst and leaves existing ones as they are.
        dst.getParentFile().mkdirs();
        // Both streams close even when a read or write throws. An existing dst is overwritten from
        // its start.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            // The loop ends when read returns -1 at end of file. For example, a 20,000-byte file
            // is copied in pieces of 8192, 8192 and 3616 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    static String appFolder() {
        // Ends with File.separator, so a bare file name can be appended directly, as in
        // saveDirectory + fileName.
        return Environment.getExternalStorageDirectory() + File.separator + "All Video Downloader" + File.separator;
    }

    void alert() {
        new AlertDialog.Builder(this)
                .setTitle("Saved")
                .setMessage("Saved to " + saveDirectory + fileName)
                .setNegativeButton("OK", new PreviewpixCancelListener(this))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allvideodownloder_wapreviewpix);
        // Set before anything below can lead to a save.
        saveDirectory = appFolder();

        Intent intent = getIntent();
        filePath = intent.getStringExtra("video_url");
        // This is the bare name shown in the saved message. The picture below is decoded straight
        // from filePath, and if decodeFile returns null for an unreadable file, the view stays
        // empty.
        fileName = intent.getStringExtra("FileName");
        ((ImageView) findViewById(R.id.Imageview)).setImageBitmap(BitmapFactory.decodeFile(filePath));

        // Offline, interstitialAd stays null and no ad is created.
        if (AdHelper.isInternetOn(this)) {
            interstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);
            interstitialAd.setAdListener(new PreviewpixInterstitialListener(this));
            interstitialAd.loadAd();
        }
        // The layout's Share button is relabelled and reused as Download.
        Button downloadButton = findViewById(R.id.Share);
        downloadButton.setText("Download");
        downloadButton.setOnClickListener(new PreviewpixDownloadClickListener(this));
    }
}
