/*
 * Confirms exit with finishAffinity, which finishes videoafterflashactivity and every activity
 * below it in the task that shares its affinity.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.view.View;

/**
 * "Yes" of the exit dialog: leaves the app.
 */
class ExitConfirmListener implements View.OnClickListener {

    final videoafterflashactivity activity;

    ExitConfirmListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
