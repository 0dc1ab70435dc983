/*
 * Dialog button handler that cancels its dialog for any button, since the which index is never
 * read.
 */
package com.daltelio.vidsdownloader.videosofwhatsapp;

import android.content.DialogInterface;

class StreamVideoCancelListener implements DialogInterface.OnClickListener {

    final wsStreamVideo video;

    StreamVideoCancelListener(wsStreamVideo video) {
        this.video = video;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
