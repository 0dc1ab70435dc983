package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.view.View;

import java.io.File;

class PreviewpixDownloadClickListener implements android.view.View.OnClickListener {

    final wsPreviewpix previewpix;

    PreviewpixDownloadClickListener(wsPreviewpix wsPreviewpix) {
        previewpix = wsPreviewpix;
    }

    public void onClick(View view) {
        // When a loaded ad exists, only the ad is shown here. The save then happens in the dismiss
        // callback. Otherwise the file is saved and the alert is shown at once.
        if (previewpix.interstitialAd != null && previewpix.interstitialAd.isAdLoaded()) {
            previewpix.interstitialAd.show();
        } else {
            try {
                previewpix.copyFile(new File(previewpix.filePath), new File(wsPreviewpix.saveDirectory + previewpix.fileName), previewpix);
            } catch (Exception e) {
                e.printStackTrace();
            }
            previewpix.alert();
        }

    }
}
