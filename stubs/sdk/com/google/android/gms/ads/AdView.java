// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served on Maven Central; it never delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements AdRequest.ListenerSource {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub always fails with ERROR_CODE_NO_FILL through AdRequest.noFill and shows nothing,
     * unlike the SDK, which can load a banner.
     */
    public void loadAd(AdRequest request) {
        AdRequest.noFill(this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
