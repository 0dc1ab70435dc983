/*
 * Handles the Retrofit reply for related videos. On success it stores the list, converts it to
 * adapter items and attaches a new VideoAdapter to the activity's recycler view. On failure it
 * opens the switch dialog and shows a toast.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.VideoAdapter;
import unnamed.VideoListResponse;

class VideoListCallback implements Callback<VideoListResponse> {
    private final dmMediaPlayerActivity activity;

    public VideoListCallback(dmMediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
         // Stored first because getRelatedVideoItems is called next to build the items from the
         // activity's state.
         activity.relatedVideos = response.body().getList();

        // convert the received list into the items accepted by the adapter
        activity.videoItems = activity.getRelatedVideoItems();


        // creating and setting the adapter to the recycler view
        activity.adapter = new VideoAdapter(activity,activity.videoItems);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        dmMediaPlayerActivity.SwithchVimeoDialogue();
        Toast.makeText(activity, "Sorry Server Down.!!!", Toast.LENGTH_LONG).show();
    }
}
