/*
 * Click listener that closes the download tray by setting the activity's download_fram_tray to
 * GONE, so the tray stops taking layout space.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

class TrayCloseClickListener implements View.OnClickListener {
    final vmSearchActivity activity;

    TrayCloseClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }


    public void onClick(View view) {
        this.activity.download_fram_tray.setVisibility(View.GONE);
    }
}
