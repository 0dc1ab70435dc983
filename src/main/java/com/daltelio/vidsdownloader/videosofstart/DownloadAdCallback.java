/*
 * Continuation for DownloadButtonListener's interstitial step: once AdHelper calls back, it opens
 * dwAllDownloadActivity, the same screen the offline path opens directly.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.daltelio.vidsdownloader.videosofdownload.dwAllDownloadActivity;

import unnamed.AdHelper;

class DownloadAdCallback implements AdHelper.AdCallback {

    final DownloadButtonListener listener;

    DownloadAdCallback(DownloadButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        listener.activity.startActivity(new Intent(listener.activity, dwAllDownloadActivity.class));
    }
}
