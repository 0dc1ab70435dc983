/*
 * Ad listener for the search activity's banner. A failed load hides the banner and logs the error
 * code, a successful load makes it visible, and an opened ad gets only the default handling.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class VmAdListener extends AdListener {
    final vmSearchActivity activity;

    VmAdListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE, so a failed ad takes no space.
        activity.adView.setVisibility(View.GONE);
        Log.e("error", "" + errorCode);
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        // A later successful load makes the banner VISIBLE again, undoing an earlier GONE.
        activity.adView.setVisibility(View.VISIBLE);
    }
}
