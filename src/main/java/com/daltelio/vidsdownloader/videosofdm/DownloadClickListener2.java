package com.daltelio.vidsdownloader.videosofdm;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Starts the download from the quality dialog only after a quality was chosen.
 */
class DownloadClickListener2 implements View.OnClickListener {
    final dmMediaPlayerActivity activity;
    private final Dialog dialog;

    DownloadClickListener2(dmMediaPlayerActivity dmMainActivity, Dialog dialog) {
        this.activity = dmMainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // QualityChangeListener sets dialogOpen to true. It is reset here so the next dialog needs
        // a fresh selection.
        if (activity.dialogOpen)
        {
            dmMediaPlayerActivity.startDownload11();
            dialog.dismiss();
            activity.dialogOpen=false;
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "Please Select the Video Quality first.", Toast.LENGTH_SHORT).show();
        }
    }
}
