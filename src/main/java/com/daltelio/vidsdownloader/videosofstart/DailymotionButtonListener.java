/*
 * Opens the Dailymotion screen from the main activity.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosofdm.dmMainActivity;

import unnamed.AdHelper;

class DailymotionButtonListener implements View.OnClickListener {

    final videoallmainactivity activity;

    DailymotionButtonListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Online, navigation waits for AdHelper to call DailymotionAdCallback. Offline, source is
        // set and dmMainActivity starts immediately, with no ad attempted.
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new DailymotionAdCallback(this));
        } else {
            activity.source = "dailymotion";
            activity.startActivity(new Intent(activity, dmMainActivity.class));
        }
    }
}
