// Stand-in for the Facebook Audience Network SDK, whose Maven Central builds need what Central does not serve; it never delivers an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub always answers by posting onError with NO_FILL on the main thread and never calls
     * onAdLoaded, unlike the SDK, which can deliver an ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** Drops the listener, so a "no fill" still on its way goes unheard. */
    public void destroy() {
        adListener = null;
    }
}
