/*
 * Click listener that passes each tap on its view to the search activity's back handling, the same
 * as pressing Back.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final vmSearchActivity activity;

    BackClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
