/*
 * Ad failure listener for videoafterflashactivity that shows the error code in a short toast, such
 * as "Failed to load native ad: 3"; other events keep AdListener's defaults.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class FallbackNativeAdFailedListener extends AdListener {

    final videoafterflashactivity activity;

    FallbackNativeAdFailedListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT)
                .show();
    }
}
