// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
// The video options, under the short name their decompiled callers use.
package com.google.android.gms.ads;

public class n {
    public static class a {
        public n a() {
            return new n();
        }
    }
}
