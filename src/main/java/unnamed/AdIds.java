/*
 * Constant placement ids passed to the Audience Network ad constructors, as in wsPreviewpix and
 * wsStreamVideo.
 */
package unnamed;

/**
 * Audience Network placement ids.
 */
public class AdIds {
    public static final String ADS_FB_BANNER_ID = "FB_BANNER_PLACEMENT_ID";
    public static final String ADS_FB_INTER_ID = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String ADS_FB_NATIVE_ID = "FB_NATIVE_PLACEMENT_ID";
}
