/*
 * Puts each newly loaded unified native ad into fl_adplaceholder on the activity layout. The ad
 * held in activity.nativeAd is destroyed before being replaced. ad_unified is inflated without a
 * parent and filled by populateNativeAdView. Clearing the placeholder first keeps a single ad view
 * there.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.daltelio.vidsdownloader.R;

class PlaceholderAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final videoafterflashactivity activity;

    PlaceholderAdLoadedListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
