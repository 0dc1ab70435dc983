/*
 * Main search screen: onCreate sets up the layout, an ad banner when online, and an empty results
 * list, and the options menu wires the search box to SearchQueryListener and a downloads item to
 * dmDownloads. A submitted query goes through searchVideos to the Dailymotion API;
 * SearchResponseCallback then fills searchResults, derives videoItems through getVideoItems and
 * shows them. The listener and the callback read and write this activity's package-private fields
 * directly, so their names and types are shared contracts.
 */
package com.daltelio.vidsdownloader.videosofdm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.daltelio.vidsdownloader.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AdHelper;
import unnamed.AdIds;
import unnamed.DailymotionApi;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

public class dmMainActivity extends AppCompatActivity {
    VideoAdapter videoAdapter;
    SearchView searchView;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * searchResults holds the raw reply items and videoItems the copies shown in the list; both
     * start empty in onCreate and each successful search replaces them.
     */
    ArrayList<VideoItem> videoItems, searchResults;
    String requestedFields;
    Toolbar toolbar;
    /**
     * Results asked for per search, set to 100 in onCreate.
     */
    int pageLimit;
    ProgressBar progressBar;
    private AdView adView;

    /**
     * Copies the id, title and 360 thumbnail URL of each search result into a new VideoItem,
     * keeping order. A result that cannot be copied is skipped after a toast.
     */
    public ArrayList<VideoItem> getVideoItems() {
        ArrayList<VideoItem> items = new ArrayList<>();
        for (int x = 0; x < searchResults.size(); x++) {
            try {
                VideoItem vItem = new VideoItem();
                vItem.setId(searchResults.get(x).getId());
                vItem.setTitle(searchResults.get(x).getTitle());
                vItem.setThumbnail_360_url(searchResults.get(x).getThumbnail_360_url());
                items.add(vItem);
            } catch (Exception e) {
                // Each failing result shows its own toast, so several bad results give several
                // toasts.
                Toast.makeText(this, "Sorry Server Down. Try again!!!", Toast.LENGTH_SHORT).show();
            }
        }
        return items;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network still connecting counts as
        // online.
        return (info != null && info.isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is created and loaded only when AdHelper reports a connection; otherwise
        // adView stays null and the same layout is used without it.
        if (AdHelper.isInternetOn(this)) {
            setContentView(R.layout.videosofmain);
            RelativeLayout relativeLayout = findViewById(R.id.fb_banner);
            adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_HEIGHT_90);
            relativeLayout.addView(adView);
            adView.loadAd();
        } else {
            setContentView(R.layout.videosofmain);
        }
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // pageLimit and requestedFields are passed unchanged to every search. The field list
        // covers what getVideoItems reads: id, title and thumbnail_360_url.
        pageLimit = 100;
        requestedFields = "thumbnail_360_url,id,title";
        searchResults = new ArrayList<>();
        videoItems = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // The listener also gets the menu item so it can collapse the action view after a search.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem));
        // Selecting the downloads item starts dmDownloads through the item's intent.
        menu.findItem(R.id.action_downloads).setIntent(new Intent(this, dmDownloads.class));
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner exists only when the screen was opened online.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void searchVideos(String query, int limit, String fields) {
        // Shown here and hidden by SearchResponseCallback on both success and failure.
        progressBar.setVisibility(View.VISIBLE);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL can be replaced through a system property; Retrofit requires it to end with
        // a slash and throws IllegalArgumentException otherwise.
        builder.baseUrl(System.getProperty("vidsdownloader.dailymotion.url", "https://api.dailymotion.com/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // A new Retrofit instance and OkHttp client are built for every search.
        builder.client(new OkHttpClient.Builder().build());
        Retrofit retrofit = builder.build();
        DailymotionApi api = retrofit.create(DailymotionApi.class);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback on the main thread, so the callback can touch views.
        api.searchVideo(query, limit, fields).enqueue(new SearchResponseCallback(this));
    }
}
