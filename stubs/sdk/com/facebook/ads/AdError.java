// Stand-in for the Facebook Audience Network SDK, whose Maven Central builds need what Central does not serve; it never delivers an ad.
package com.facebook.ads;

/**
 * Holds only NO_FILL, with neither the error code nor the message that the SDK's AdError gives
 * through getErrorCode and getErrorMessage.
 */
public class AdError {
    /** The only answer here: no ad to give. */
    public static final AdError NO_FILL = new AdError();
}
