/*
 * Click listener that passes each tap on its view to the activity's back handling, the same as
 * pressing Back.
 */
package com.daltelio.vidsdownloader.videosofuri;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final uriUrlActivity activity;

    BackButtonListener(uriUrlActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
