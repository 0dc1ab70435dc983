/*
 * Finishes a save that was held back while an interstitial ad was on screen. When the ad is
 * dismissed, the file at filePath is copied to saveDirectory plus fileName and the alert is shown;
 * any exception shows a failure toast instead. The ad is then loaded again.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;

class PreviewpixInterstitialListener implements InterstitialAdListener {

    final wsPreviewpix previewpix;

    PreviewpixInterstitialListener(wsPreviewpix previewpix) {
        this.previewpix = previewpix;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            previewpix.copyFile(new File(previewpix.filePath), new File(wsPreviewpix.saveDirectory + previewpix.fileName), previewpix);
            previewpix.alert();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(previewpix, "Download Failed", Toast.LENGTH_SHORT).show();
        }
        // Sits outside the try, so it runs after both success and failure; a later download click
        // can then find a loaded ad again.
        previewpix.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
