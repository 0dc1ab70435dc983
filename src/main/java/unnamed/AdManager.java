/*
 * Lazily created single instance whose myreq builds a new, plain AdRequest on every call, with no
 * extras added.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the AdMob requests.
 */
public class AdManager {
    private static AdManager i;

    public static AdManager getI() {
        if (i == null) {
            i = new AdManager();
        }
        return i;
    }

    public AdRequest myreq() {
        return new AdRequest.Builder().build();
    }
}
