/*
 * Toolbar back-icon listener that calls the activity's onBackPressed, so the icon acts like the
 * system back button.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final dwAllDownloadActivity activity;

    public BackClickListener(dwAllDownloadActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
