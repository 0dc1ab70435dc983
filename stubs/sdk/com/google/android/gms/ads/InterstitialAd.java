// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.ListenerSource {
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub always fails with no fill, so isLoaded stays false and show does nothing, unlike
     * the SDK.
     */
    public void loadAd(AdRequest request) {
        AdRequest.noFill(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}

    @Override
    public AdListener listener() {
        return adListener;
    }
}
