// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
// The native ad loader, under the short name its decompiled callers use.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class c implements AdRequest.ListenerSource {
    private final AdListener adListener;

    c(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads a native ad: reports "no fill". */
    public void a(AdRequest request) {
        AdRequest.noFill(this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }

    public static class a {
        private AdListener adListener;

        public a(Context context, String adUnitId) {}

        public a a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public a a(com.google.android.gms.ads.formats.c options) {
            return this;
        }

        public a a(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public c a() {
            return new c(adListener);
        }
    }
}
