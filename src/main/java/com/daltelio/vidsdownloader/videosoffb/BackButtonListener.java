/*
 * Sends a click on the toolbar's back image to the activity's onBackPressed, so it behaves like
 * the system back key.
 */
package com.daltelio.vidsdownloader.videosoffb;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final fbFaceBookActivity activity;

    BackButtonListener(fbFaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
