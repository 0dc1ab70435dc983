/*
 * Shows a downloaded image full screen. onCreate reads the file path from the "video_url" extra,
 * along with "CurrentFile" and "FileName", decodes the file into the ImageView and attaches a
 * share handler. When the device is online it also builds an AdMob banner whose unit ID comes from
 * stored preferences. Its PreviewAdListener reveals or hides the container according to the load
 * result.
 */
package com.daltelio.vidsdownloader.videosofdownload;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.daltelio.vidsdownloader.R;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.PrefsHelper;

public class dwAllDownloadPreviewpix extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allvideodownloder_wapreviewpix);

        shareButton = findViewById(R.id.Share);
        imageView = findViewById(R.id.Imageview);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        currentFile = intent.getStringExtra("CurrentFile");
        fileName = intent.getStringExtra("FileName");
        // The "video_url" extra is treated as a local file path; decodeFile returns null when the
        // file can't be decoded, which leaves the ImageView empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(videoUrl));

        if (AdHelper.isInternetOn(this)) {
            loadAdBanner();
        }

        shareButton.setOnClickListener(new PicShareClickListener(this));
    }

    ImageView imageView;
    Button shareButton;
    String videoUrl, fileName, currentFile;

    //Load AdMob banner ad
    private void loadAdBanner() {
        String bannerId = PrefsHelper.getString(this, "AD_BANNER_ID", "");

        adContainer = findViewById(R.id.adViewRel);
        AdRequest adRequestBuilder = AdManager.getI().myreq();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        adView.loadAd(adRequestBuilder);
        adContainer.addView(adView);
        adView.setAdListener(new PreviewAdListener(this));
    }

    //Banner-AD
    RelativeLayout adContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
