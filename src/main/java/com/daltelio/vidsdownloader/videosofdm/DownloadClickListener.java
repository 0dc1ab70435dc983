/*
 * Click handler for the download button: when a network is reported it asks the activity for write
 * storage permission with request code 998, which opens the quality dialog or, once granted, leads
 * to a delayed download; offline it only shows a toast.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements View.OnClickListener {
    final dmMediaPlayerActivity activity;

    DownloadClickListener(dmMediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isOnline()) {
            activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    dmMediaPlayerActivity.permissionRequestCode);
        } else {
            Toast.makeText(activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
