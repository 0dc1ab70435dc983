/*
 * Builds a plain-text ACTION_SEND whose text is the store page link ending in this app's package
 * name, then lets the user pick the target app through a chooser.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link.
 */
class ShareButtonListener implements View.OnClickListener {

    final videoafterflashactivity activity;

    ShareButtonListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
