/*
 * Opens the Facebook screen from the main screen's button. When online, it gives a new
 * FbAdCallback to AdHelper's interstitial loader, and the callback does the navigation. When
 * offline, it runs the same two steps itself, so the button still works without a connection.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosoffb.fbFaceBookActivity;

import unnamed.AdHelper;

class FbClickListener implements View.OnClickListener {
    final videoallmainactivity activity;

    FbClickListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new FbAdCallback(this));
        } else {
            activity.source = "fb";
            activity.startActivity(new Intent(activity, fbFaceBookActivity.class));
        }
    }
}
