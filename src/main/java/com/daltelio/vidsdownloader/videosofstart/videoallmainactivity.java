/*
 * Runs the main menu of download sources. onCreate always creates the Facebook interstitial, but
 * only when online does it load an AdMob banner, that interstitial and a batch of Facebook native
 * ads. Each source button's listener sets source and opens a screen, some of them after an ad;
 * UrlClickListener shows fbInterstitialAd directly. Storage read and write permissions are
 * requested when either is missing, and onDestroy releases the interstitial.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.daltelio.vidsdownloader.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AdIds;
import unnamed.AdManager;
import unnamed.PrefsHelper;

public class videoallmainactivity extends AppCompatActivity {
    RelativeLayout adContainer;
    ImageView albumButton;
    ImageView urlButton;
    ImageView whatsappButton;
    ImageView fbButton;
    ImageView vimeoButton;
    ImageView dailyButton;
    NativeAdScrollView nativeAdScrollView;
    /**
     * Which source screen was chosen last: the listeners set "fb", "vimeo", "whatsapp" or "url".
     * It stays empty until one is clicked.
     */
    String source = "";
    /**
     * Null when the screen starts offline, since it is only created on the online path.
     */
    NativeAdsManager fbNativeAdsManager;
    /**
     * Created in every onCreate, so onDestroy can call destroy on it without a null check. It
     * holds an ad only if loadAd succeeded.
     */
    InterstitialAd fbInterstitialAd;

    public videoallmainactivity() {
    }

    // For Permissions
    private void requestStoragePermissions(){
        // Collects only the missing permissions. For example, with write granted and read denied,
        // the request is for READ_EXTERNAL_STORAGE alone.
        int storage_per = ContextCompat.checkSelfPermission(videoallmainactivity.this, permission.WRITE_EXTERNAL_STORAGE);
        int read_per = ContextCompat.checkSelfPermission(videoallmainactivity.this, permission.READ_EXTERNAL_STORAGE);

        // Permissions still missing
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storage_per != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.WRITE_EXTERNAL_STORAGE);
        }
        if (read_per != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.READ_EXTERNAL_STORAGE);
        }

        // Stays null when nothing is missing, and then no request is made; request code 100 tags
        // the result.
        String[] permissionsToRequest = null;
        if (!listPermissionsNeeded.isEmpty()) {
            permissionsToRequest = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
        }
        if (permissionsToRequest != null && permissionsToRequest.length > 0) {
            ActivityCompat.requestPermissions(videoallmainactivity.this, permissionsToRequest , 100);
        }
    }
    // Admob Banner
    private void loadBannerAd(){
        // Banner unit id from prefs, "" when absent.
        String bannerid_admob = PrefsHelper.getString(this, "AD_BANNER_ID", "");
        adContainer = findViewById(R.id.adViewRel);
        AdRequest adRequest = AdManager.getI().myreq();
        AdView googleadview = new AdView(this);
        // Size and unit id are set before loadAd, because AdView needs both before it can load.
        googleadview.setAdSize(AdSize.BANNER);
        googleadview.setAdUnitId(bannerid_admob);
        googleadview.loadAd(adRequest);
        // The banner is placed in the adViewRel layout; its listener is attached after loadAd is
        // called.
        adContainer.addView(googleadview);
        googleadview.setAdListener(new MainAdListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosof_chanals);

        // Created before the connection check, so fbInterstitialAd is never null later.
        fbInterstitialAd = new InterstitialAd(this, AdIds.ADS_FB_INTER_ID);
        if (AdHelper.isInternetOn(videoallmainactivity.this)) {
            loadBannerAd();// Admob Banner Loading
            // Any exception while setting up or loading the interstitial is swallowed, which
            // leaves it unloaded; UrlClickListener then opens its screen without an ad.
            try {
                fbInterstitialAd.setAdListener(new InterstitialDismissListener(this));
                fbInterstitialAd.loadAd();
            } catch (Exception e) {
            }
            // Requests up to 5 native ads with all media cached; NativeAdsLoadListener receives
            // the outcome.
            fbNativeAdsManager = new NativeAdsManager(this, AdIds.ADS_FB_NATIVE_ID, 5);
            fbNativeAdsManager.setListener(new NativeAdsLoadListener(this));
            fbNativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
        // Add All Image Video Buttons
        albumButton = findViewById(R.id.myalbum);
        dailyButton=findViewById(R.id.img_daily);
        fbButton=findViewById(R.id.img_fb);
        vimeoButton=findViewById(R.id.img_vimeo);
        whatsappButton=findViewById(R.id.img_whatsapp);
        urlButton=findViewById(R.id.img_url);
        // Set On Click Listeners to Images
        dailyButton.setOnClickListener(new DailymotionButtonListener(this));
        vimeoButton.setOnClickListener(new VimeoClickListener(this));
        fbButton.setOnClickListener(new FbClickListener(this));
        whatsappButton.setOnClickListener(new WhatsappClickListener(this));
        urlButton.setOnClickListener(new UrlClickListener(this));
        albumButton.setOnClickListener(new DownloadButtonListener(this));

        // FOR PERMISSIONS OF READ AND WRITE.
        int storage_per = ContextCompat.checkSelfPermission(videoallmainactivity.this, permission.WRITE_EXTERNAL_STORAGE);
        int read_per = ContextCompat.checkSelfPermission(videoallmainactivity.this, permission.READ_EXTERNAL_STORAGE);

        // Asks only when at least one of the two permissions is missing; requestStoragePermissions
        // then narrows the list to the missing ones.
        if (storage_per != PackageManager.PERMISSION_GRANTED || read_per != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial created in onCreate.
        fbInterstitialAd.destroy();
        super.onDestroy();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
}
