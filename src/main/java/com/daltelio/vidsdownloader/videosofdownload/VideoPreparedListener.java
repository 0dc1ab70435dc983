package com.daltelio.vidsdownloader.videosofdownload;

import android.media.MediaPlayer;

/**
 * Dismisses the buffering dialog and starts playback once the stream is prepared.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final dwAllDownloadStreamVideo videoActivity;
    VideoPreparedListener(dwAllDownloadStreamVideo dwAllDownloadStreamVideo) {
        this.videoActivity = dwAllDownloadStreamVideo;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        videoActivity.progressDialog.dismiss();
        videoActivity.videoView.start();
    }
}
