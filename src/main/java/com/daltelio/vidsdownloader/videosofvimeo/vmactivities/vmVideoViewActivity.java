/*
 * Plays a local file in a VideoView that is the whole content view, with playback controls
 * attached. The path comes from the url extra, and VideoPreparedListener receives the view once
 * the media is ready.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the downloaded file named by extra "url".
 */
public class vmVideoViewActivity extends AppCompatActivity {
    final String TAG = "vmVideoViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new VideoPreparedListener(this, videoView));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Calling start before preparation is allowed; VideoView starts playback once the file is
        // prepared.
        videoView.start();
    }
}
