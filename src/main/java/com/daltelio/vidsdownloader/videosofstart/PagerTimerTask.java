/*
 * Bridges a Timer thread to a Handler: each tick only posts the runnable, so pager updates run on
 * the handler's looper instead of the timer thread.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.os.Handler;

import java.util.TimerTask;

class PagerTimerTask extends TimerTask {

    final videoafterflashactivity activity;
    final Handler handler;
    final Runnable runnable;

    PagerTimerTask(videoafterflashactivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
