/*
 * Interstitial listener for the main screen that acts only on dismissal. It then sets source to
 * "url", opens uriUrlActivity, and calls loadAd on fbInterstitialAd again to request the next ad.
 * Errors, loads, clicks and impressions do nothing, so navigation from here follows only a
 * dismissed ad.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.daltelio.vidsdownloader.videosofuri.uriUrlActivity;

class InterstitialDismissListener implements InterstitialAdListener {

    final videoallmainactivity activity;

    InterstitialDismissListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.source = "url";
        activity.startActivity(new Intent(activity, uriUrlActivity.class));
        activity.fbInterstitialAd.loadAd();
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
