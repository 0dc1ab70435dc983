/*
 * Opens the WhatsApp screen from the main screen's button. When online, AdHelper loads an
 * interstitial and WhatsappAdCallback does the navigation. When offline, the same source and
 * screen are set here directly, so the button works without a connection.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.view.View;

import com.daltelio.vidsdownloader.videosofwhatsapp.wsActivity;

import unnamed.AdHelper;

class WhatsappClickListener implements View.OnClickListener {
    final videoallmainactivity activity;

    WhatsappClickListener(videoallmainactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdHelper.isInternetOn(activity)) {
            AdHelper.getInstance().loadintertialads(activity, new WhatsappAdCallback(this));
        } else {
            activity.source = "whatsapp";
            activity.startActivity(new Intent(activity, wsActivity.class));
        }
    }
}
