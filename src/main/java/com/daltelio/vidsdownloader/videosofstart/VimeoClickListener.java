/*
 * Opens the Vimeo search screen from the main screen's button. When online, AdHelper loads an
 * interstitial and VimeoAdCallback does the navigation. When offline, the same source and screen
 * are set here directly, so the button works without a connection.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosofvimeo.vmactivities.vmSearchActivity;

import unnamed.AdHelper;

class VimeoClickListener implements View.OnClickListener {
    final videoallmainactivity activity;

    VimeoClickListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new VimeoAdCallback(this));
        } else {
            activity.source = "vimeo";
            activity.startActivity(new Intent(activity, vmSearchActivity.class));
        }
    }
}
