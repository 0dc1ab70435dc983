/*
 * Screen that takes a media URL typed into a search field and hands it to the system download
 * manager. onCreate inflates the layout, wires the toolbar back icon, hides the download icon and
 * then configures the search field. A submitted query goes through SearchListener, which either
 * closes the screen for the one blocked word or passes the text to processVideo. processVideo
 * builds a destination under external storage, enqueues a DownloadManager request with a visible
 * notification and reports the outcome with a toast.
 */
package com.daltelio.vidsdownloader.videosofuri;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.daltelio.vidsdownloader.R;

import java.io.File;
import java.util.Random;

public class uriUrlActivity extends AppCompatActivity {

    /**
     * Reset to false in onCreate and again after each successful enqueue in processVideo.
     */
    boolean isDownloading = false;
    SearchView searchView;
    ImageView backButton, downloadButton;


//-----------Setup SearchView-------------------------------

    @SuppressLint("WrongConstant")
    protected void setupSearchView() {



        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.search);
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Shows a submit button, so a query can be sent without the keyboard's action key.
        searchView.setSubmitButtonEnabled(true);

        searchView.setOnQueryTextListener(new SearchListener());

    }


    //------------When Back Button Press-----------------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //=========================onCreate========================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.videosofurl);
        isDownloading = false;


        backButton = findViewById(R.id.img_back_toolbar);
        backButton.setOnClickListener(new BackButtonListener(this));
        downloadButton = findViewById(R.id.downloadBtn);
        // Hidden from the start, so downloads begin from the search field instead.
        downloadButton.setVisibility(View.GONE);
        // Called last, after setContentView, so findViewById can locate the search view inside the
        // inflated layout.
        setupSearchView();
    }


    //-----------------------------------ProcessVideo------------------------------------
    public void processVideo(String result) {
        // Any failure in building the path, parsing the URI or enqueuing lands in the catch below,
        // which shows one generic toast.
        try {
            //Create the filepath and ensure that it exists
            String filepath = Environment.getExternalStorageDirectory() + File.separator + "All Video Downloader" + File.separator;
            if (!new File(filepath).exists()) {
                // mkdir makes only this final folder, directly under the external storage root.
                new File(filepath).mkdir();
            }
            //Filepath for the download
            String Download_Image_Path = "file://" + filepath + "/" + "Video" + new Random().nextInt() + ".mp4";
            //Save the file to the filepath from a url
            Uri uri = Uri.parse(result);
            // The Request constructor throws for URIs that are not http or https, for example
            // plain text, and the catch turns that into the error toast.
            DownloadManager.Request r = new DownloadManager.Request(uri);
            // A random int is appended to the file name, so a value of 42 gives Video42.mp4 and a
            // negative value gives names like Video-7.mp4.
            r.setDestinationUri(Uri.parse(Download_Image_Path));
            r.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // The id returned by enqueue is not kept, so this screen does not track the download
            // afterwards.
            dm.enqueue(r);
            Toast.makeText(this, "Download Started", Toast.LENGTH_LONG).show();
            isDownloading = false;
        } catch (Exception e) {
            Toast.makeText(this, "Server Not Found: " , Toast.LENGTH_LONG).show();
        }
    }


    //===========================Search Listener===================================
    class SearchListener implements SearchView.OnQueryTextListener {
        SearchListener() {
        }

        public boolean onQueryTextChange(String newText) {
            // Returning false leaves text changes to the SearchView's default handling.
            return false;
        }

        public boolean onQueryTextSubmit(String query) {
            // The whole query is lower-cased first, so YouTube or YOUTUBE match, but only when
            // that word is the entire query; a URL containing it goes on to processVideo.
            if (query.toLowerCase().equals("youtube")) {
                Toast.makeText(uriUrlActivity.this, "You Not Download Youtube Videos!!!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                processVideo(query);
            }
            // Returning false lets the SearchView also run its default submit action.
            return false;
        }
    }

}
