/*
 * Click listener for the calibration button: it stores the value under the key calib through the
 * activity's save method, then disables and hides the button so it cannot be tapped again.
 */
package com.daltelio.vidsdownloader.videosofvimeo.vmactivities;

import android.view.View;

class CalibrationClickListener implements View.OnClickListener {
    final vmSearchActivity activity;

    CalibrationClickListener(vmSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.save("calib", "value");
        this.activity.calibrationButton.setEnabled(false);
        this.activity.calibrationButton.setVisibility(View.GONE);
    }
}
