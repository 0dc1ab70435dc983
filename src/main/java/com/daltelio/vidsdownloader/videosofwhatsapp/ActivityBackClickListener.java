/*
 * Sends clicks on the toolbar back image to the activity's own onBackPressed, so both back paths
 * behave the same.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.view.View;

class ActivityBackClickListener implements View.OnClickListener {

    final wsActivity activity;

    ActivityBackClickListener(wsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
