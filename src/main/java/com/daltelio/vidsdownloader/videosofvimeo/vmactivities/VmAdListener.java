package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the ad view only after an ad has loaded.
 */
class VmAdListener extends AdListener {
    final vmSearchActivity activity;

    VmAdListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Eight is View.GONE, so a failed ad takes no space.
        activity.adView.setVisibility(8);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(errorCode);
        Log.e("error", sb.toString());
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        // Zero is View.VISIBLE.
        activity.adView.setVisibility(0);
    }
}
