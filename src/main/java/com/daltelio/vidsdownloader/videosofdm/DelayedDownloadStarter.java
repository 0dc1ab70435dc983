/*
 * Runnable posted to a Handler; running it calls the static startDownload, which reads the static
 * download state at that moment.
 */
package com.daltelio.vidsdownloader.videosofdm;

class DelayedDownloadStarter implements Runnable {
    final dmMediaPlayerActivity activity;

    DelayedDownloadStarter(dmMediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        dmMediaPlayerActivity.startDownload();
    }
}
