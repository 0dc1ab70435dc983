package com.daltelio.vidsdownloader.videosofdownload;

import android.view.View;

/**
 * Shares the shown video through a chooser.
 */
class VideoShareClickListener implements View.OnClickListener {
    /**
     * Supplies both the first argument to share and the videoUrl on each click.
     */
    final dwAllDownloadStreamVideo activity;

    VideoShareClickListener(dwAllDownloadStreamVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PicShareClickListener.share(activity, activity.videoUrl, "video/*");
    }
}
