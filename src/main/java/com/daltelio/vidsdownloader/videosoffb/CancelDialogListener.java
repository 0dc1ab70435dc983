/*
 * Negative button of the download dialog: it just cancels the dialog and leaves the stored video
 * URL and id untouched.
 */
package com.daltelio.vidsdownloader.videosoffb;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final fbFaceBookActivity activity;

    CancelDialogListener(fbFaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
