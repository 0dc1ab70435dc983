/*
 * Once the media player has prepared the video, closes the loading dialog and starts playback, so
 * the dialog stays up until playing can begin.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.media.MediaPlayer;

class StreamVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final wsStreamVideo video;

    StreamVideoPreparedListener(wsStreamVideo video) {
        this.video = video;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        video.loadingDialog.dismiss();
        video.videoView.start();
    }
}
