package com.daltelio.vidsdownloader.videosofstart;

class PagerAutoScrollTask implements Runnable {

    final videoafterflashactivity activity;

    PagerAutoScrollTask(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (videoafterflashactivity.pageIndex == videoafterflashactivity.pageCount) {
            videoafterflashactivity.pageIndex = 0;
        }
        videoafterflashactivity.pager.a(videoafterflashactivity.pageIndex++, true);
    }
}
