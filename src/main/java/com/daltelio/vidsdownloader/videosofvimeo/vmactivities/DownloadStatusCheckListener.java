/*
 * Handles the Status action on the downloading snackbar. It closes that snackbar, looks up the
 * current download by the activity's downloadId and shows a new indefinite snackbar with the text
 * from getDownloadStatus. When that text equals the successful label the action is Play, otherwise
 * Dismiss, and both actions only dismiss the new snackbar.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.app.DownloadManager;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.daltelio.vidsdownloader.R;

class DownloadStatusCheckListener implements View.OnClickListener {
    final VideoItemClickListener itemListener;
    final Snackbar snackbar;

    DownloadStatusCheckListener(VideoItemClickListener itemListener, Snackbar snackbar) {
        this.itemListener = itemListener;
        this.snackbar = snackbar;
    }

    public void onClick(View view) {
        // The first snackbar is dismissed before the lookup, so the two snackbars do not show
        // together.
        this.snackbar.dismiss();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(itemListener.activity.downloadId);
        Cursor cursor = itemListener.activity.downloadManager.query(query);
        // If no row matches the id, for example after the download was removed, no snackbar
        // appears and only the cursor is closed.
        if (cursor.moveToFirst()) {
            String status = itemListener.activity.getDownloadStatus(cursor);
            Snackbar statusSnackbar = Snackbar.make(itemListener.activity.listViewDialoge, status, Snackbar.LENGTH_INDEFINITE);
            TextView textView = statusSnackbar.getView().findViewById(R.id.snackbar_text);
            // Two lines, so a longer status message is not cut to one.
            textView.setMaxLines(2);
            textView.setTextColor(itemListener.activity.getResources().getColor(R.color.easyPaisaGreen));
            // The comparison is exact, so getDownloadStatus must return this label character for
            // character, including the colon.
            if (status.equals("STATUS SUCCESSFUL:")) {
                statusSnackbar.setActionTextColor(itemListener.activity.getResources().getColor(R.color.colorAccent));
                statusSnackbar.setAction("Play", new PlayStatusSnackbarListener(this, statusSnackbar));
            } else {
                statusSnackbar.setActionTextColor(itemListener.activity.getResources().getColor(R.color.white));
                statusSnackbar.setAction("Dismiss", new DismissStatusSnackbarListener(this, statusSnackbar));
            }
            statusSnackbar.show();
        }
        cursor.close();
    }
}
