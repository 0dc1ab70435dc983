/*
 * Completes a video save that was deferred behind an interstitial. On dismissal it copies filePath
 * to saveDirectory plus fileName and shows the alert, or shows a failure toast on any exception,
 * then reloads the ad.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;

class StreamVideoInterstitialListener implements InterstitialAdListener {

    final wsStreamVideo video;

    StreamVideoInterstitialListener(wsStreamVideo video) {
        this.video = video;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        try {
            video.copyFile(new File(video.filePath), new File(wsStreamVideo.saveDirectory + video.fileName), video);
            video.alert();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(video, "Download Failed", Toast.LENGTH_SHORT).show();
        }
        // Reloading outside the try means the next download click can show an ad again, even after
        // a failed copy.
        video.interstitialAd.loadAd();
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
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
