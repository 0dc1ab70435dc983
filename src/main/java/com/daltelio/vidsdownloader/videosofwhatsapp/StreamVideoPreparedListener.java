package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.media.MediaPlayer;

class StreamVideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    final wsStreamVideo video;

    StreamVideoPreparedListener(wsStreamVideo wsStreamVideo) {
        video = wsStreamVideo;
    }

    public void onPrepared(android.media.MediaPlayer mediaPlayer) {
        // Starts playback only once the media is prepared, after hiding the loading dialog.
        video.loadingDialog.dismiss();
        video.videoView.start();
    }
}
