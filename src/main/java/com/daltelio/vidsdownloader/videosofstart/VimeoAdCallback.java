/*
 * Runs once AdHelper's interstitial step ends: it sets the main screen's source to "vimeo" and
 * opens the Vimeo search screen. It reaches the activity through the click listener that created
 * it.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.daltelio.vidsdownloader.videosofvimeo.vmactivities.vmSearchActivity;

import unnamed.AdHelper;

class VimeoAdCallback implements AdHelper.AdCallback {
    final VimeoClickListener listener;

    VimeoAdCallback(VimeoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        videoallmainactivity activity = listener.activity;
        activity.source = "vimeo";
        activity.startActivity(new Intent(activity, vmSearchActivity.class));
    }
}
