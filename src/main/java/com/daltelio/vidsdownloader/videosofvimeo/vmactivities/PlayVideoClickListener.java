/*
 * Play action on the download-complete snackbar. It dismisses the snackbar, finishes the search
 * activity and starts the video view activity, passing the static file path as the url extra.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class PlayVideoClickListener implements View.OnClickListener {
    final DownloadCompleteReceiver receiver;
    final Snackbar snackbar;

    PlayVideoClickListener(DownloadCompleteReceiver receiver, Snackbar snackbar) {
        this.receiver = receiver;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        this.snackbar.dismiss();
        this.receiver.activity.finish();
        this.receiver.activity.startActivity(new Intent(this.receiver.activity, vmVideoViewActivity.class).putExtra("url", vmSearchActivity.mFilePath));
    }
}
