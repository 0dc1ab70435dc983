/*
 * Runs the start screen that follows the splash. onCreate reads slider, ad and privacy settings
 * from PrefsHelper and sends an install count on the first launch only. It starts an
 * auto-scrolling image slider when online and Ad_Status is "1", requests two native ads and wires
 * the start, rate, share and privacy buttons. The slider's Timer is cancelled in onDestroy. Back
 * presses go through showExitDialog, which depends on alertView having been inflated in onCreate.
 * populateNativeAdView fills a UnifiedNativeAdView from a loaded ad.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.daltelio.vidsdownloader.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import unnamed.AdHelper;
import unnamed.PrefsHelper;

public class videoafterflashactivity extends AppCompatActivity {
    /**
     * Key of the SharedPreferences flag that marks the app as launched before; read and set in
     * wasInstalledBefore.
     */
    private static final String install_pref1_infius = "install_pref_infius";
    /**
     * These are static, so they can be reached without an instance. setupSlider sets pageCount to
     * the number of slider URLs, which is 3.
     */
    static int currentPage;
    static ViewPager pager;
    static int pageCount;
    private String slider1;
    private String slider2;
    private String slider3;
    private String adStatus;
    /**
     * Holds slider1, slider2 and slider3 in that order; an entry is null when its pref is missing.
     */
    private String[] sliderImages;
    /**
     * Created only in setupSlider, so it stays null when the slider is not started; onDestroy
     * checks for that.
     */
    private Timer timer;

    /**
     * Exit dialog content, inflated once in onCreate and reused by every showExitDialog call.
     */
    View alertView;
    UnifiedNativeAd nativeAd;
    String privacyPolicy;
    /**
     * Body of the install-count reply, written on the AsyncTask's worker thread.
     */
    private String installResponse;
    /**
     * Ad unit used by both native ad loaders; it is "" when AD_Native_ID is not stored.
     */
    private String nativeAdId;
    String sliderClick;

    ImageView startButton;
    ImageView shareButton;
    ImageView rateButton;
    ImageView privacyButton;

    public videoafterflashactivity() {
    }

    /**
     * When online, shows a yes/no dialog: "No" goes to DialogDismissListener with the dialog, and
     * "Yes" goes to ExitConfirmListener. When offline, it skips the dialog and runs the default
     * back action, which finishes the activity.
     */
    private void showExitDialog(){
        if (AdHelper.isInternetOn(getApplicationContext())){
            Button btnYes,btnNo;
            btnYes = alertView.findViewById(R.id.btnyes);
            btnNo = alertView.findViewById(R.id.btnno);
            AlertDialog.Builder builder = new AlertDialog.Builder(videoafterflashactivity.this);
            // alertView is reused, so it leaves the dialog it was shown in before.
            if (alertView.getParent() != null) {
                ((ViewGroup) alertView.getParent()).removeView(alertView);
            }
            builder.setView(alertView);
            // Not cancelable, so a back press or an outside tap cannot close it; only the two
            // buttons act.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();

            btnNo.setOnClickListener(new DialogDismissListener(this, dialog));
            btnYes.setOnClickListener(new ExitConfirmListener(this));
            // If showing the dialog throws, the whole process ends with exit status 0.
            try {
                dialog.show();
            }catch (Exception e){
                System.exit(0);
            }
        }else{
            super.onBackPressed();
        }
    }
    /**
     * Fills the pager with the three slider URLs and starts auto-scrolling. The Timer runs
     * PagerTimerTask after 2000 ms and then every 2000 ms (at 2 s, 4 s, 6 s and so on). The task
     * is given a Handler created on the main thread and the PagerAutoScrollTask.
     */
    private void setupSlider(){
        pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter (videoafterflashactivity.this, sliderImages));
        pageCount = sliderImages.length;

        final Handler handler = new Handler();
        final PagerAutoScrollTask update = new PagerAutoScrollTask(this);
        timer = new Timer();
        timer.schedule(new PagerTimerTask(this, handler, update), 2000, 2000);

        pager.setOnTouchListener(new PagerTouchListener(this));
    }
    /**
     * Returns the stored flag from before this call. On the first call after install it returns
     * false and stores true; every later call returns true. apply writes to disk in the
     * background, but the in-memory value changes at once.
     */
    private boolean wasInstalledBefore(){
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean issetInfius = prefs.getBoolean(install_pref1_infius, false);
        if (!issetInfius) {
            prefs.edit().putBoolean(install_pref1_infius, true).apply();
        }
        return issetInfius;
    }
    // Async Task for Install tracker
    private class InstallCountTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        /**
         * Runs on AsyncTask's worker thread, so the blocking HTTP post stays off the main thread.
         */
        protected Void doInBackground(Void... params) {
            sendInstallCount();
            return null;
        }
        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
        }
    }
    /** Putting Install Count to Server. */
    private void sendInstallCount() {
        // Posts the package name as the form field "packagename", then stores the reply body in
        // installResponse and logs it. Protocol and I/O errors are caught and ignored, which
        // leaves installResponse as it was.
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost("https://stats.example/ads_data/adsdata/appinstall_count.php");
        try {
            List<NameValuePair> pairs = new ArrayList<>();
            pairs.add(new BasicNameValuePair("packagename", getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(pairs));
            HttpResponse resp = client.execute(post);
            HttpEntity entity = resp.getEntity();
            installResponse = EntityUtils.toString(entity);
            Log.i("Response : ", "" + installResponse);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }
    /**
     * Builds one AdLoader for nativeAdId with default video options and sends one request. A
     * loaded ad goes to PlaceholderAdLoadedListener and a failure goes to
     * FallbackNativeAdFailedListener.
     */
    private void loadAdmobNative(){
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId);

        builder.forUnifiedNativeAd(new PlaceholderAdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new FallbackNativeAdFailedListener(this));
        AdLoader myadloder = builder.build();
        myadloder.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Sends the same request for the same ad unit as loadAdmobNative; only the listeners differ
     * (PlaceholderOneAdLoadedListener and NativeAdFailedListener). onCreate runs both, so each
     * start requests two native ads.
     */
    private void loadAdmobNativeSplash(){
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId);
        builder.forUnifiedNativeAd(new PlaceholderOneAdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new NativeAdFailedListener(this));
        AdLoader myadloder = builder.build();
        myadloder.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through the exit dialog instead of finishing directly.
        showExitDialog();
    }
    @Override
    protected void onDestroy() {
        // The slider's timer would otherwise tick on after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afetrsplash);

        // Each value is null when its key is absent, except nativeAdId, which falls back to "".
        slider1 = PrefsHelper.getString(this, "Slider_Img1", null);
        slider2 = PrefsHelper.getString(this, "Slider_Img2", null);
        slider3 = PrefsHelper.getString(this, "Slider_Img3", null);
        sliderClick = PrefsHelper.getString(this, "Slider_Click", null);
        adStatus = PrefsHelper.getString(this, "Ad_Status", null);
        nativeAdId = PrefsHelper.getString(this, "AD_Native_ID", "");
        privacyPolicy = PrefsHelper.getString(this, "PRIVACY_PILICY", null);

        // Fixed three-entry array; its order sets the order of the slider pages.
        sliderImages = new String[] {slider1, slider2, slider3};

        boolean installedBefore = wasInstalledBefore();
        // installedBefore is false only on the first launch, so the count is sent once per
        // install.
        if (!installedBefore){
            // First Time Install
            new InstallCountTask().execute();
        }

        // The connection is checked first, so adStatus is read only when online. It must then be
        // null when the settings could not be fetched. The slider runs only when Ad_Status is "1".
        if(AdHelper.isInternetOn(videoafterflashactivity.this) && "1".equals(adStatus)){
            setupSlider();// Slider Start
        }

        // Native Ad and PopUp Dailog
        loadAdmobNative();

        // Inflated with a null parent so that showExitDialog can attach it to its dialog; it has
        // to exist before the first back press.
        LayoutInflater inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.serveralert_dailog, null);

        //ad code
        loadAdmobNativeSplash();

        startButton=findViewById(R.id.img_start);
        startButton.setOnClickListener(new StartButtonListener(this));

        rateButton = findViewById(R.id.img_rate);
        rateButton.setOnClickListener(new RateAppListener(this));

        shareButton=findViewById(R.id.img_share);
        shareButton.setOnClickListener(new ShareButtonListener(this));

        privacyButton=findViewById(R.id.img_privacy);
        privacyButton.setOnClickListener(new PrivacyButtonListener(this));
    }
    /**
     * Registers each asset view of the ad layout with adView, fills it from nativeAd, and hides it
     * when the ad lacks that asset. A missing body, button, price, store, rating or advertiser
     * becomes INVISIBLE and keeps its space. A missing icon becomes GONE and frees its space.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled, so the SDK ties the ad to
        // those views.
        adView.setNativeAd(nativeAd);

        // Video lifecycle callbacks are attached only when the ad carries video; image ads get
        // none.
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoEndListener(this));
        }
    }
}
