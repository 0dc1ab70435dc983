// Stand-in for the Facebook Audience Network SDK, whose Maven Central builds need what Central does not serve; it never delivers an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    /**
     * The placement ID and size are ignored, unlike the SDK, so this banner shows nothing.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No listener can be set on this banner, so its "no fill" goes unheard. */
    public void loadAd() {}

    public void destroy() {}
}
