/*
 * Runs once AdHelper's interstitial step ends: it sets the main screen's source to "fb" and opens
 * the Facebook screen. It reaches the activity through the click listener that created it.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.daltelio.vidsdownloader.videosoffb.fbFaceBookActivity;

import unnamed.AdHelper;

class FbAdCallback implements AdHelper.AdCallback {
    final FbClickListener listener;

    FbAdCallback(FbClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        videoallmainactivity activity = listener.activity;
        activity.source = "fb";
        activity.startActivity(new Intent(activity, fbFaceBookActivity.class));
    }
}
