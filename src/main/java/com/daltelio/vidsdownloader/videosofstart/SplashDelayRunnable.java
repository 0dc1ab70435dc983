/*
 * Delayed splash step: online it calls getappdetails, and offline it skips the request and goes
 * straight to startMainScreen.
 */
package com.daltelio.vidsdownloader.videosofstart;

import unnamed.AdHelper;

class SplashDelayRunnable implements Runnable {

    final videossplashscreencreen activity;

    SplashDelayRunnable(videossplashscreencreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdHelper.isInternetOn(activity)) {
            activity.getappdetails();
        } else {
            activity.startMainScreen();
        }
    }
}
