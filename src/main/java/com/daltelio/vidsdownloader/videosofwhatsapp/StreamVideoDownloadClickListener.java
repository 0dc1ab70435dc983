package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.view.View;
import android.widget.Toast;

import java.io.File;

class StreamVideoDownloadClickListener implements View.OnClickListener {

    final wsStreamVideo video;

    StreamVideoDownloadClickListener(wsStreamVideo video) {
        this.video = video;
    }

    public void onClick(View view) {
        // A loaded ad is shown and the save waits for the dismiss callback. Without one, the copy
        // happens immediately, and the alert shows only when it succeeded.
        if (video.interstitialAd != null && video.interstitialAd.isAdLoaded()) {
            video.interstitialAd.show();
        } else {
            try {
                video.copyFile(new File(video.filePath), new File(wsStreamVideo.saveDirectory + video.fileName), video);
                video.alert();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(video, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
