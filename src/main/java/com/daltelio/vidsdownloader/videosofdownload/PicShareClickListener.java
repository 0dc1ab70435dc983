/*
 * Sends the picture at activity.videoUrl to a chooser of apps that accept ACTION_SEND with an
 * image type. The static share helper is reused by VideoShareClickListener with a video type.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the shown picture through a chooser.
 */
class PicShareClickListener implements View.OnClickListener {
    final dwAllDownloadPreviewpix activity;

    PicShareClickListener(dwAllDownloadPreviewpix activity) {
        this.activity = activity;
    }

    static void share(Activity activity, String path, String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public void onClick(View view) {
        share(activity, activity.videoUrl, "image/*");
    }
}
