/*
 * Dialog button listener that starts vmSearchActivity from the static mActivity and then finishes
 * that activity, removing it from the back stack.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.content.DialogInterface;
import android.content.Intent;

import com.daltelio.vidsdownloader.videosofvimeo.vmactivities.vmSearchActivity;

final class SearchDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(dmMediaPlayerActivity.mActivity, vmSearchActivity.class);
        dmMediaPlayerActivity.mActivity.startActivity(i);
        dmMediaPlayerActivity.mActivity.finish();
    }
}
