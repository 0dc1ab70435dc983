package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.view.View;
import android.widget.Toast;

import java.io.File;

class PreviewpixDownloadClickListener implements View.OnClickListener {

    final wsPreviewpix previewpix;

    PreviewpixDownloadClickListener(wsPreviewpix previewpix) {
        this.previewpix = previewpix;
    }

    public void onClick(View view) {
        // When a loaded ad exists, only the ad is shown here. The save then happens in the dismiss
        // callback. Otherwise the file is saved at once, and the alert shows only when it was.
        if (previewpix.interstitialAd != null && previewpix.interstitialAd.isAdLoaded()) {
            previewpix.interstitialAd.show();
        } else {
            try {
                previewpix.copyFile(new File(previewpix.filePath), new File(wsPreviewpix.saveDirectory + previewpix.fileName), previewpix);
                previewpix.alert();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(previewpix, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
