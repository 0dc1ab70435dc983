/*
 * Handles a tap on a video in the activity's list. The chosen entry's link, id and name go to
 * downloadVideo; then the list panel and download tray are hidden, isDownloading is set and the
 * progress area is shown. An indefinite snackbar then waits with a Status action, which hands over
 * to DownloadStatusCheckListener.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.daltelio.vidsdownloader.R;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final vmSearchActivity activity;

    VideoItemClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // If the position is out of range or downloadVideo throws, the exception is printed, a
        // toast tells of it and no UI below changes.
        try {

            activity.downloadVideo(activity.videoList.get(position).getLink(), activity.videoList.get(position).getIdVideo(), activity.videoList.get(position).getNameVideo());

            // The toast appears only after downloadVideo has returned.
            Toast.makeText(activity.getApplicationContext(),"Downloading Start", Toast.LENGTH_LONG).show();


            activity.listViewDialoge.setVisibility(View.GONE);
            activity.download_fram_tray.setVisibility(View.GONE);
            // Set only after downloadVideo returns without throwing.
            this.activity.isDownloading = true;
            this.activity.downloadProgressLayout.setVisibility(View.VISIBLE);
            // Kept until the user taps Status.
            Snackbar snackbar = Snackbar.make(activity.listViewDialoge, "Downloading Please wait...", Snackbar.LENGTH_INDEFINITE);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(this.activity.getResources().getColor(R.color.easyPaisaGreen));
            snackbar.setActionTextColor(this.activity.getResources().getColor(R.color.white));
            // This listener is passed on, so the status check can reach the activity's downloadId
            // and downloadManager through it.
            snackbar.setAction("Status", new DownloadStatusCheckListener(this, snackbar));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "Download Failed", Toast.LENGTH_LONG).show();
        }
    }
}
