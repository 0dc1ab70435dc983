// Stand-in for the Facebook Audience Network SDK, whose Maven Central builds need what Central does not serve; it never delivers an ad.
// Never made here: NativeAdsManager never reports loaded ads.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    /**
     * The manager and type are ignored, so this view stays empty, unlike the SDK's, which shows
     * the manager's ads.
     */
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
