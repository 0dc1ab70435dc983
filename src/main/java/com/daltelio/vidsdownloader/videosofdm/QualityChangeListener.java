/*
 * Reacts to a quality choice in a radio group. It finds the checked button's position among the
 * group's children, then records that index and the matching entry's label in
 * dmMediaPlayerActivity and marks the dialog as open.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import unnamed.DownloadLink;

class QualityChangeListener implements RadioGroup.OnCheckedChangeListener {
   final dmMediaPlayerActivity activity;
    final ArrayList<DownloadLink> qualities;

    QualityChangeListener(dmMediaPlayerActivity activity, ArrayList<DownloadLink> qualities) {
        this.activity = activity;
        this.qualities = qualities;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        int childCount = group.getChildCount();
        // Position x doubles as the index into qualities, so the children must be radio buttons in
        // list order; e.g. checking the third child selects qualities.get(2).
        for (int x = 0; x < childCount; x++) {
            RadioButton btn = (RadioButton) group.getChildAt(x);
            if (btn.getId() == checkedId) {
                dmMediaPlayerActivity.selected_index = x;
                activity.dialogOpen=true;
                dmMediaPlayerActivity.url380 = qualities.get(x).getLabel();
                btn.setChecked(true);
            }

        }
    }
}
