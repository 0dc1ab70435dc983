/*
 * When fbNativeAdsManager reports ads loaded, wraps them in a NativeAdScrollView of HEIGHT_300
 * cards, stores it on the activity and appends it to hscrollContainer. Errors are ignored, which
 * leaves the container empty. Each further onAdsLoaded call appends another scroll view.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.daltelio.vidsdownloader.R;

class NativeAdsLoadListener implements NativeAdsManager.Listener {

    final videoallmainactivity activity;

    NativeAdsLoadListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        activity.nativeAdScrollView = new NativeAdScrollView(activity, activity.fbNativeAdsManager, NativeAdView.Type.HEIGHT_300);
        LinearLayout adview = activity.findViewById(R.id.hscrollContainer);
        adview.addView(activity.nativeAdScrollView);
    }

    @Override
    public void onAdError(AdError adError) {

    }
}
