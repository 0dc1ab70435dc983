/*
 * Broadcast receiver that reacts to a finished download in the search activity. It hides the
 * progress area, shows a toast and an indefinite snackbar, and closes the progress dialog if it is
 * open. It also offers a Play action that opens the saved video.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.daltelio.vidsdownloader.R;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final vmSearchActivity activity;

    DownloadCompleteReceiver(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            // Any exception in this block, such as a missing view, is swallowed by the outer
            // catch, so nothing is shown past that point.
            activity.downloadProgressLayout.setVisibility(View.GONE);
            Toast.makeText(context, "Download Complete", Toast.LENGTH_LONG).show();
            // Indefinite, so it stays until the user acts.
            Snackbar snackbar = Snackbar.make(activity.btnCanceldownload, "Download Complete", Snackbar.LENGTH_INDEFINITE);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(activity.getResources().getColor(R.color.easyPaisaGreen));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
            // Closing the dialog has its own catch, so a failure there still lets the Play action
            // be set and the snackbar shown.
            try {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            snackbar.setAction("Play", new PlayVideoClickListener(this, snackbar));
            snackbar.show();
        } catch (Exception ignored) {
        }
    }
}
