/*
 * Dialog button handler that closes its dialog by cancelling it; the which index is never read, so
 * any button wired to it does the same.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.content.DialogInterface;

class PreviewpixCancelListener implements DialogInterface.OnClickListener {

    final wsPreviewpix previewpix;

    PreviewpixCancelListener(wsPreviewpix previewpix) {
        this.previewpix = previewpix;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
