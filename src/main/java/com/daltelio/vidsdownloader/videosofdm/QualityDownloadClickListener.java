/*
 * Gates the quality dialog's download button on activity.dialogOpen. With a quality chosen, the
 * static dmMediaPlayerActivity.startDownload runs, then the dialog closes and the flag is cleared.
 * Otherwise only a toast appears.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Starts the download from the quality dialog only after a quality was chosen.
 */
class QualityDownloadClickListener implements View.OnClickListener {
    final dmMediaPlayerActivity activity;
    private final Dialog dialog;

    QualityDownloadClickListener(dmMediaPlayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // QualityChangeListener sets dialogOpen to true. It is reset here so the next dialog needs
        // a fresh selection.
        if (activity.dialogOpen)
        {
            dmMediaPlayerActivity.startDownload();
            dialog.dismiss();
            activity.dialogOpen=false;
        }
        else
        {
            // The dialog stays open, so the user can still pick a quality and tap again.
            Toast.makeText(activity.getApplicationContext(), "Please Select the Video Quality first.", Toast.LENGTH_SHORT).show();
        }
    }
}
