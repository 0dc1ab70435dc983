// Stand-in for the Facebook Audience Network SDK, whose Maven Central builds need what Central does not serve; it never delivers an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {}

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This stub always answers by posting onAdError with NO_FILL on the main thread and never
     * calls onAdsLoaded, unlike the SDK, which can deliver ads.
     */
    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    public interface Listener {
        void onAdsLoaded();
        void onAdError(AdError adError);
    }
}
