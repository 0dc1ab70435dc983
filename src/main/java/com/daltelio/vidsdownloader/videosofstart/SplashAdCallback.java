/*
 * Final splash step: after AdHelper's interstitial callback it opens videoafterflashactivity and
 * finishes the splash, so back does not return to it.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;

import unnamed.AdHelper;

class SplashAdCallback implements AdHelper.AdCallback {

    final videossplashscreencreen activity;

    SplashAdCallback(videossplashscreencreen activity) {
        this.activity = activity;
    }

    @Override
    public void callbackCall() {
        activity.startActivity(new Intent(activity, videoafterflashactivity.class));
        activity.finish();
    }
}
