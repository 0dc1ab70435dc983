/*
 * Tells a tap from a swipe by horizontal travel. ACTION_DOWN stores x in downXMore, and ACTION_UP
 * opens activity.sliderClick only when a link is set and the finger moved less than the system
 * touch slop.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A tap on the slider, not a swipe, opens Slider_Click. The pager still gets every event.
 */
class PagerTouchListener implements View.OnTouchListener {

    final videoafterflashactivity activity;
    private float downX;

    PagerTouchListener(videoafterflashactivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example with a slop of 24 px: a down at 100 and an up at 110 opens the link, while
            // an up at 140 counts as a swipe.
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && activity.sliderClick != null
                && Math.abs(event.getX() - downX) < ViewConfiguration.get(activity).getScaledTouchSlop()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.sliderClick)));
        }
        return false;
    }
}
