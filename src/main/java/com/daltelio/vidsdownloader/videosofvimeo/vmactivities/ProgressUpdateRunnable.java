/*
 * Runnable that DownloadProgressRunnable posts to the UI thread to set the activity's progress
 * dialog to one computed percentage.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

class ProgressUpdateRunnable implements Runnable {
    final DownloadProgressRunnable runner;
    final int progress;

    ProgressUpdateRunnable(DownloadProgressRunnable runner, int progress) {
        this.runner = runner;
        this.progress = progress;
    }

    public void run() {
        runner.activity.progressDialog.setProgress(progress);
    }
}
