/*
 * Opens the downloads screen from the main activity. Online, navigation is deferred to
 * DownloadAdCallback after the interstitial request; offline, dwAllDownloadActivity starts at once
 * and no ad is attempted.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosofdownload.dwAllDownloadActivity;

import unnamed.AdHelper;

class DownloadButtonListener implements View.OnClickListener {

    final videoallmainactivity activity;

    DownloadButtonListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new DownloadAdCallback(this));
        } else {
            activity.startActivity(new Intent(activity, dwAllDownloadActivity.class));
        }
    }
}
