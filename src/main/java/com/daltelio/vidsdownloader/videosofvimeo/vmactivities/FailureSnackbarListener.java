/*
 * Dismiss action on the status snackbar built by DownloadStatusClickListener. A tap only dismisses
 * that snackbar; the stored progress listener is not used.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class FailureSnackbarListener implements View.OnClickListener {
    final DownloadStatusClickListener progressListener;
    final Snackbar snackbar;

    FailureSnackbarListener(DownloadStatusClickListener progressListener, Snackbar snackbar) {
        this.progressListener = progressListener;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        this.snackbar.dismiss();
    }
}
