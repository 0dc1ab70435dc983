/*
 * Dialog button listener that finishes the activity held in dmMediaPlayerActivity's static
 * mActivity field, whichever button was pressed.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dmMediaPlayerActivity.mActivity.finish();

    }
}
