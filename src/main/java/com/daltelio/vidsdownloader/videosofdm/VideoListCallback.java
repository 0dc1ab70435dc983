package com.daltelio.vidsdownloader.videosofdm;

import android.widget.Toast;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.VideoAdapter;
import unnamed.VideoListResponse;

/**
 * Fills the activity's related-video list from the API response and binds it to the activity's
 * recycler view.
 */
class VideoListCallback implements ApiCallback<VideoListResponse> {
    private final dmMediaPlayerActivity activity;

    public VideoListCallback(dmMediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<VideoListResponse> call, ApiResponse<VideoListResponse> response) {
         // Each response builds a new adapter, which replaces any adapter set earlier.
         activity.relatedVideos = response.body().getList();

        // convert the received list into the items accepted by the adapter
        activity.videoItems = activity.getVideosPlz1();


        // creating and setting the adapter to the recycler view
        activity.adapter = new VideoAdapter(activity,activity.videoItems);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void onFailure(ApiCall<VideoListResponse> call, Throwable t) {
        // On failure the static switch dialog is shown before the toast.
        dmMediaPlayerActivity.SwithchVimeoDialogue();
        Toast.makeText(activity, "Sorry Server Down.!!!", Toast.LENGTH_LONG).show();
    }
}
