/*
 * One auto-scroll step for the shared static pager, run on the handler's thread.
 */
package com.daltelio.vidsdownloader.videosofstart;

class PagerAutoScrollTask implements Runnable {

    final videoafterflashactivity activity;

    PagerAutoScrollTask(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With pageCount 3, the pages shown are 0, 1 and 2; then currentPage reaches 3, is reset,
        // and 0 shows again, because the post-increment shows the value before advancing it.
        if (videoafterflashactivity.currentPage == videoafterflashactivity.pageCount) {
            videoafterflashactivity.currentPage = 0;
        }
        videoafterflashactivity.pager.setCurrentItem(videoafterflashactivity.currentPage++, true);
    }
}
