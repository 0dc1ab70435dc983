/*
 * Shows a fullscreen splash screen. showSplash sets the layout, starts OneSignal and posts
 * SplashDelayRunnable to run after 3000 ms. startMainScreen moves on to videoafterflashactivity.
 * When offline it does so directly and finishes the splash; when online it goes through AdHelper's
 * interstitial and SplashAdCallback.
 */
package com.daltelio.vidsdownloader.videosofstart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.vidsdownloader.R;
import com.onesignal.OneSignal;

import unnamed.AdHelper;
import unnamed.AdIdService;
import unnamed.ApiClient;

public class videossplashscreencreen extends AppCompatActivity {

    public videossplashscreencreen() {}

    /**
     * When offline, the splash is finished after the next screen starts, so back does not return
     * to it. When online, navigation is left to SplashAdCallback.
     */
    final void startMainScreen(){
        // Intertial Ad Code
        if (AdHelper.isInternetOn(videossplashscreencreen.this)) {
            AdHelper.getInstance().loadintertialads(videossplashscreencreen.this, new SplashAdCallback(this));
        } else {
            startActivity(new Intent(videossplashscreencreen.this, videoafterflashactivity.class));
            finish();
        }
    }
    private void showSplash(){
        setContentView(R.layout.videosofsplash_screen);
        OneSignal.startInit(this).init();

        new Handler().postDelayed(new SplashDelayRunnable(this), 3000);// 3 sec wait time between two screen
    }

    public void getappdetails() {
        AdIdService apiService = ApiClient.getClient().create(AdIdService.class);
        // Enqueues an asynchronous request for the "allvideodownloder" entry; AppDetailsCallback
        // handles the reply later.
        apiService.getAdId("allvideodownloder").enqueue(new AppDetailsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and fullscreen must come before setContentView in showSplash, because
        // window features cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        showSplash();
    }
}
