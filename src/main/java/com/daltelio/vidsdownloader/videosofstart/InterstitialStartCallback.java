/*
 * Continuation for StartButtonListener: after AdHelper's interstitial step, it opens
 * videoallmainactivity on top of the post-splash screen without finishing that screen.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import unnamed.AdHelper;

class InterstitialStartCallback implements AdHelper.AdCallback {

    final StartButtonListener listener;

    InterstitialStartCallback(StartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        listener.activity.startActivity(new Intent(listener.activity, videoallmainactivity.class));
    }
}
