/*
 * Runs once AdHelper's interstitial step ends: it sets the main screen's source to "whatsapp" and
 * opens the WhatsApp screen. It reaches the activity through the click listener that created it.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.daltelio.vidsdownloader.videosofwhatsapp.wsActivity;

import unnamed.AdHelper;

class WhatsappAdCallback implements AdHelper.AdCallback {
    final WhatsappClickListener listener;

    WhatsappAdCallback(WhatsappClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        videoallmainactivity activity = listener.activity;
        activity.source = "whatsapp";
        activity.startActivity(new Intent(activity, wsActivity.class));
    }
}
