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
        Intent hvv = new Intent(listener.activity, videoallmainactivity.class);
        listener.activity.startActivity(hvv);
    }
}
