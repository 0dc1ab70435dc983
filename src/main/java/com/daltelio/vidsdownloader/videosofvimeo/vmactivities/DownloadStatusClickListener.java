/*
 * Click listener that first asks the activity to run its progress calculation, then queries the
 * current download by downloadId and shows its status in an indefinite snackbar. A successful
 * status gets a Play action and any other status a Dismiss action; both lead to listeners that
 * only dismiss the snackbar.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.daltelio.vidsdownloader.R;

class DownloadStatusClickListener implements View.OnClickListener {
    final vmSearchActivity activity;

    DownloadStatusClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Runs before the query, so the progress work starts even when no row is found.
        this.activity.progressBarCalculation();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(this.activity.downloadId);
        // The cursor is kept on the activity, replacing any earlier one, and closed once read.
        this.activity.downloadCursor = this.activity.downloadManager.query(query);
        // With no matching row nothing is shown, but the cursor is still closed below.
        if (this.activity.downloadCursor.moveToFirst()) {
            String status = this.activity.getDownloadStatus(this.activity.downloadCursor);
            Snackbar snackbar = Snackbar.make(this.activity.listViewDialoge, status, Snackbar.LENGTH_INDEFINITE);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setMaxLines(2);
            textView.setTextColor(this.activity.getResources().getColor(R.color.easyPaisaGreen));
            // An exact match is needed, colon included; any other text takes the Dismiss branch.
            if (status.equals("STATUS SUCCESSFUL:")) {
                snackbar.setActionTextColor(this.activity.getResources().getColor(R.color.colorAccent));
                snackbar.setAction("Play", new SuccessSnackbarListener(this, snackbar));
            } else {
                snackbar.setActionTextColor(this.activity.getResources().getColor(R.color.white));
                snackbar.setAction("Dismiss", new FailureSnackbarListener(this, snackbar));
            }
            snackbar.show();
        }
        this.activity.downloadCursor.close();
    }
}
