/*
 * Shows the main screen's adContainer only after an ad loads. A failure hides it and logs the code
 * under the tag "error", and onAdOpened just defers to the base class.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {

    final videoallmainactivity activity;

    MainAdListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adContainer.setVisibility(View.GONE);
        Log.e("error", "" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
