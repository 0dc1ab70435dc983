/*
 * Provides a static connectivity test used before ads are requested, and loadintertialads, which
 * builds an AdMob interstitial per call. InterstitialListener shows that interstitial as soon as
 * it loads. The caller's AdCallback fires once the ad closes or loading fails, so the screen's
 * next step belongs in that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Network check and the interstitial shown between screens.
 */
public class AdHelper {
    private static AdHelper instance;

    /**
     * Not synchronized. Calls from one thread always get the same lazily made instance.
     */
    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /**
     * Returns false when there is no active network, which gives null, or when that network is not
     * connected.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads an interstitial with the stored AD_INTER_ID and shows it once loaded. The callback runs
     * when the ad is closed, or at once when it fails to load.
     */
    public void loadintertialads(Activity activity, AdCallback callback) {
        // A new ad object on each call, so no state carries over between calls.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(PrefsHelper.getString(activity, "AD_INTER_ID", ""));
        interstitialAd.setAdListener(new InterstitialListener(interstitialAd, callback));
        interstitialAd.loadAd(AdManager.getI().myreq());
    }

    public interface AdCallback {
        void callbackCall();
    }

    /**
     * Keeps the ad so onAdLoaded can show it.
     */
    static class InterstitialListener extends AdListener {
        final InterstitialAd interstitialAd;
        final AdCallback callback;

        InterstitialListener(InterstitialAd interstitialAd, AdCallback callback) {
            this.interstitialAd = interstitialAd;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            interstitialAd.show();
        }

        @Override
        public void onAdClosed() {
            // The callback never runs on load, so a shown ad holds the callback back until the
            // user closes it.
            callback.callbackCall();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            callback.callbackCall();
        }
    }
}
