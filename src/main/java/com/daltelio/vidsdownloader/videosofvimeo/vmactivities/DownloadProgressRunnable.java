package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

/**
 * Polls the download row until it reports success or failure, or is removed. It must run off the
 * UI thread.
 */
class DownloadProgressRunnable implements Runnable {
    final vmSearchActivity activity;

    DownloadProgressRunnable(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void run() {
        boolean downloading = true;
        DownloadManager downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Poll the download until it succeeds, fails or is no longer listed
        while (downloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(this.activity.downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    downloading = false;
                }
                // Multiplied as longs: 30,000,000 bytes * 100 exceeds int's 2,147,483,647.
                // With 15,000,000 of 30,000,000 bytes this gives 50.
                final int progress = (int) (bytesSoFar * 100 / totalSize);
                // The last pass also posts, so the final value reaches the dialog.
                this.activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
            } else {
                downloading = false;
            }
            cursor.close();
        }
    }
}
