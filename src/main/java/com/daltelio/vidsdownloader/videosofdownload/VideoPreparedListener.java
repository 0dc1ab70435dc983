/*
 * When the stream is prepared, it dismisses dwAllDownloadStreamVideo's buffering dialog and starts
 * playback in its VideoView.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final dwAllDownloadStreamVideo videoActivity;
    VideoPreparedListener(dwAllDownloadStreamVideo videoActivity) {
        this.videoActivity = videoActivity;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoActivity.progressDialog.dismiss();
        videoActivity.videoView.start();
    }
}
