/*
 * Banner ad listener for the picture preview screen. The ad container is shown once an ad has
 * loaded and hidden on load failure, when the error code is logged.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class PreviewAdListener extends AdListener {
    final dwAllDownloadPreviewpix activity;
    public PreviewAdListener(dwAllDownloadPreviewpix activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adContainer.setVisibility(View.GONE);
        Log.e("error", errorCode + "");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
    }
}
