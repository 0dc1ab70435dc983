/*
 * Click listener that toggles the activity's video list panel. A visible or invisible panel
 * becomes GONE, and a GONE panel has its adapter refreshed before it becomes VISIBLE.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

class DialogToggleClickListener implements View.OnClickListener {
    final vmSearchActivity activity;

    DialogToggleClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.listViewDialoge.getVisibility() != View.GONE) {
            activity.listViewDialoge.setVisibility(View.GONE);
        } else {
            // The adapter redraws before the panel appears, so the list shows current data.
            activity.videoAdapter.notifyDataSetChanged();
            activity.listViewDialoge.setVisibility(View.VISIBLE);
        }
    }
}
