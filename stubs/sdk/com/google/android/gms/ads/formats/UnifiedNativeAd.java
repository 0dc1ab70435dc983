// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
// No instance is ever made: no native ad is delivered. The short names are those its callers use.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    /** destroy */
    public abstract void a();
    /** advertiser */
    public abstract String b();
    /** body */
    public abstract String c();
    /** call to action */
    public abstract String d();
    /** headline */
    public abstract String e();
    /** icon */
    public abstract Image f();
    /** price */
    public abstract String h();
    /** star rating */
    public abstract Double i();
    /** store */
    public abstract String j();
    /** video controller */
    public abstract VideoController k();

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
