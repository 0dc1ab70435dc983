/*
 * Play action on the successful status snackbar from DownloadStatusClickListener. A tap only
 * dismisses that snackbar; the stored progress listener is not used.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SuccessSnackbarListener implements View.OnClickListener {
    final DownloadStatusClickListener progressListener;
    final Snackbar snackbar;

    SuccessSnackbarListener(DownloadStatusClickListener progressListener, Snackbar snackbar) {
        this.progressListener = progressListener;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        this.snackbar.dismiss();
    }
}
