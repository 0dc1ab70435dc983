/*
 * Media player callback for the video view activity. Once the video is prepared, it only logs the
 * duration in milliseconds under the activity's TAG.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final vmVideoViewActivity activity;
    final VideoView videoView;

    VideoPreparedListener(vmVideoViewActivity activity, VideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.d(this.activity.TAG, "Duration = " + this.videoView.getDuration());
    }
}
