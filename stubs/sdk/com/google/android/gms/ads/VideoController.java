// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
package com.google.android.gms.ads;

public class VideoController {
    /** Never, here. */
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * The callbacks are ignored, so onVideoEnd is never called.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
