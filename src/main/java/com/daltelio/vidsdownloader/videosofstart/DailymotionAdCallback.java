/*
 * Continuation after DailymotionButtonListener's interstitial step: it records "dailymotion" as
 * the main screen's source and opens dmMainActivity, the same steps the offline path takes.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import com.daltelio.vidsdownloader.videosofdm.dmMainActivity;

import unnamed.AdHelper;

class DailymotionAdCallback implements AdHelper.AdCallback {

    final DailymotionButtonListener listener;

    DailymotionAdCallback(DailymotionButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void callbackCall() {
        listener.activity.source = "dailymotion";
        listener.activity.startActivity(new Intent(listener.activity, dmMainActivity.class));
    }
}
