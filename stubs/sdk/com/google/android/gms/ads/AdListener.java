// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
