/*
 * Dismiss action on a download status snackbar. A tap only dismisses that snackbar; the stored
 * status listener is kept but not used.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class DismissStatusSnackbarListener implements View.OnClickListener {
    final DownloadStatusCheckListener statusListener;
    final Snackbar snackbar;

    DismissStatusSnackbarListener(DownloadStatusCheckListener statusListener, Snackbar snackbar) {
        this.statusListener = statusListener;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        this.snackbar.dismiss();
    }
}
