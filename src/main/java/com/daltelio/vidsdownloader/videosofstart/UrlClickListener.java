/*
 * Opens the URL screen from the main screen's button, using the Facebook interstitial that
 * videoallmainactivity preloads instead of going through AdHelper.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosofuri.uriUrlActivity;

class UrlClickListener implements View.OnClickListener {
    final videoallmainactivity activity;

    UrlClickListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no ad object or an ad not yet loaded, it opens the screen at once. When an ad is
        // loaded, this method only shows the ad and opens no screen itself.
        if (activity.fbInterstitialAd == null || !activity.fbInterstitialAd.isAdLoaded()) {
            activity.source = "url";
            activity.startActivity(new Intent(activity, uriUrlActivity.class));
            return;
        }
        activity.fbInterstitialAd.show();
    }
}
