/*
 * Opens activity.privacyPolicy through ACTION_VIEW. While that field is still null, before the
 * settings arrive, a tap does nothing.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page from the stored settings, once they were fetched.
 */
class PrivacyButtonListener implements View.OnClickListener {

    final videoafterflashactivity activity;

    PrivacyButtonListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.privacyPolicy != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.privacyPolicy)));
        }
    }
}
