/*
 * Play action on the successful status snackbar from DownloadStatusCheckListener. A tap only
 * dismisses that snackbar, and no video is opened here.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class PlayStatusSnackbarListener implements View.OnClickListener {
    final DownloadStatusCheckListener statusListener;
    final Snackbar snackbar;

    PlayStatusSnackbarListener(DownloadStatusCheckListener statusListener, Snackbar snackbar) {
        this.statusListener = statusListener;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        this.snackbar.dismiss();
    }
}
