/*
 * Positive button of the download dialog: it downloads using the URL and id that processVideo last
 * stored on the activity, then closes the dialog.
 */
package com.daltelio.vidsdownloader.videosoffb;

import android.content.DialogInterface;

class DownloadDialogListener implements DialogInterface.OnClickListener {

    final fbFaceBookActivity activity;

    DownloadDialogListener(fbFaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadFB(activity.vidData, activity.vidId);
        dialog.cancel();
    }
}
