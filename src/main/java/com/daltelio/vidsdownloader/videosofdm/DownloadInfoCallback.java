/*
 * Handles the Retrofit reply to a video-info request for dmMediaPlayerActivity. On success it
 * stores the returned URL list and title in the activity's static fields, builds the quality
 * options and hides the loading indicators. It then recolors the download button to show it is
 * ready. On failure it opens the switch dialog, shows a toast and hides the same indicators.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daltelio.vidsdownloader.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.VideoInfoResponse;

class DownloadInfoCallback implements Callback<VideoInfoResponse> {
    final dmMediaPlayerActivity activity;

    public DownloadInfoCallback(dmMediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoInfoResponse> call, Response<VideoInfoResponse> response) {
        Log.d("dmMainActivity", "On Response: Received Information" + response.body().getUrls().toString());
        // The static list and title are assigned before getQualityOptions is called, so that call
        // runs after they hold this response's values.
        dmMediaPlayerActivity.vList = response.body().getUrls();
        dmMediaPlayerActivity.title = response.body().getTitle();
        activity.qualityOptions = activity.getQualityOptions();
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.progressDialog.dismiss();
            activity.downloadButton.setImageResource(R.drawable.download_48_blue);
            activity.downloadButton.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorPrimaryDark)));
    }

    @Override
    public void onFailure(Call<VideoInfoResponse> call, Throwable t) {
        dmMediaPlayerActivity.SwithchVimeoDialogue();
        Toast.makeText(activity, "Can't Download this due to server maintenance.!!!", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.progressDialog.dismiss();
    }
}
