// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
package com.google.android.gms.ads;

/**
 * Carries no width or height, unlike the SDK's AdSize.
 */
public class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();
}
