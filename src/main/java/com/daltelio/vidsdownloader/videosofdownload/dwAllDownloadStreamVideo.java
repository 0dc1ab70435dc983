/*
 * Streams a downloaded video from the "video_url" extra in a VideoView with a media controller. A
 * non-cancelable buffering dialog stays up until the player is prepared or reports an error. When
 * the device is online it first adds a Facebook banner to the fb_banner container.
 * VideoPreparedListener dismisses the dialog and starts playback, and the share button is wired to
 * VideoShareClickListener.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.daltelio.vidsdownloader.R;

import unnamed.AdHelper;
import unnamed.AdIds;

public class dwAllDownloadStreamVideo extends AppCompatActivity {
    VideoView videoView;
    ProgressDialog progressDialog;
    Button shareButton;
    String videoUrl, fileName, currentFile;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alldownloadvieo_wastream_video);

        if (AdHelper.isInternetOn(this)) {
            RelativeLayout adContainer = findViewById(R.id.fb_banner);
            // The banner takes its placement ID from AdIds and uses the 90-high banner size; it is
            // added to the container before loadAd is called.
            AdView adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_HEIGHT_90);
            adContainer.addView(adView);
            adView.loadAd();
        }

        shareButton = findViewById(R.id.Share);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        currentFile = intent.getStringExtra("CurrentFile");
        fileName = intent.getStringExtra("FileName");

        videoView = findViewById(R.id.streaming_video_laner_rla);

        // This non-cancelable dialog stays up until VideoPreparedListener dismisses it, or until
        // the stream fails and the error listener below does.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Video Stream");
        progressDialog.setMessage("Buffering...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Any exception while attaching the controller or setting the URI is logged and onCreate
        // continues, so the listeners below are still installed.
        try {
            MediaController mediaController = new MediaController(this);
            // Anchoring to the VideoView places the playback controls over it.
            mediaController.setAnchorView(videoView);
            Uri vidUri = Uri.parse(videoUrl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(vidUri);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // Returning false leaves the VideoView to show its own error message.
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            progressDialog.dismiss();
            return false;
        });
        shareButton.setOnClickListener(new VideoShareClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
