/*
 * Opens videoallmainactivity from the post-splash screen. Online, navigation waits for
 * InterstitialStartCallback after the interstitial request; offline, it starts at once with no ad
 * attempted.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import unnamed.AdHelper;

class StartButtonListener implements View.OnClickListener {

    final videoafterflashactivity activity;

    StartButtonListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new InterstitialStartCallback(this));
        } else {
            activity.startActivity(new Intent(activity, videoallmainactivity.class));
        }
    }
}
