package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.content.DialogInterface;

class PreviewpixCancelListener implements DialogInterface.OnClickListener {

    final wsPreviewpix previewpix;

    PreviewpixCancelListener(wsPreviewpix wsPreviewpix) {
        previewpix = wsPreviewpix;
    }

    /**
     * Only closes the dialog. Nothing is saved and no other action runs.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
