/*
 * Shows the banner ad view only once an ad has loaded. When loading fails, it hides the view and
 * logs the error code.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class StreamVideoAdListener extends AdListener {

    final wsStreamVideo video;

    StreamVideoAdListener(wsStreamVideo video) {
        this.video = video;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE, so the failed banner takes no layout space.
        video.adView.setVisibility(View.GONE);
        Log.e("error", String.valueOf(errorCode));

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        video.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
