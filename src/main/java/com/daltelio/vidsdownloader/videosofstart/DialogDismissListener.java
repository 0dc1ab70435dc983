/*
 * Click handler for a view inside a dialog from videoafterflashactivity. It cancels that dialog,
 * which also runs any cancel listener set on it.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final videoafterflashactivity activity;
    final AlertDialog dialog;

    DialogDismissListener(videoafterflashactivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }


}
