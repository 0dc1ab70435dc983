/*
 * Video lifecycle listener for videoafterflashactivity; when playback ends it only runs the base
 * class's behaviour and changes nothing else.
 */
package com.daltelio.vidsdownloader.videosofstart;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    final videoafterflashactivity activity;

    VideoEndListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
