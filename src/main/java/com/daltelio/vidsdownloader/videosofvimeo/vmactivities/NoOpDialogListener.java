/*
 * Dialog button listener whose onClick is empty. It keeps a reference to the activity but takes no
 * action for any button.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final vmSearchActivity activity;

    NoOpDialogListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
