/*
 * Handles the asynchronous search reply for the main screen. On success it stores the raw results,
 * converts them into list items, swaps in a new adapter and stores the value 1 under key "id" in
 * the "save" preferences. On failure it only shows a toast. Both paths hide the progress bar that
 * searchVideos showed.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.VideoAdapter;
import unnamed.VideoListResponse;

class SearchResponseCallback implements Callback<VideoListResponse> {
    final dmMainActivity activity;

    SearchResponseCallback(dmMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        Toast.makeText(activity, "Sorry Server Down. Try again!!!", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        Log.d("dmMainActivity", "On Response: Server response" + response.toString());
        // Replaces the previous results wholesale with whatever the body's getList returns.
        activity.searchResults = response.body().getList();
        Log.e("vList", "vList" + activity.searchResults);
        activity.videoItems = activity.getVideoItems();
        // A new adapter is built per search rather than updating the old one, so the list shows
        // only this query's items.
        activity.videoAdapter = new VideoAdapter(activity, activity.videoItems);
        activity.recyclerView.setAdapter(activity.videoAdapter);
        SharedPreferences prefs = activity.getSharedPreferences(
                "save", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The media player screen writes 2 under the same key, so the stored value tells which of
        // the two screens wrote it last.
        editor.putInt("id", 1);
        // commit writes synchronously on the calling thread.
        editor.commit();
        // The loop is bounded by videoItems, which is shorter than searchResults when getVideoItems
        // skipped a result.
        for (int i = 0; i < activity.videoItems.size(); i++) {
            Log.d("dmMainActivity", "Mil gya Shukr: " + "\n" + activity.videoItems.get(i).getId() + "\nTitle=" + activity.videoItems.get(i).getTitle() + "\n"
            );
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
