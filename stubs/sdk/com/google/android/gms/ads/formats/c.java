// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
// The native ad options, under the short name their decompiled callers use.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.n;

public class c {
    public static class a {
        public a a(n videoOptions) {
            return this;
        }

        public c a() {
            return new c();
        }
    }
}
