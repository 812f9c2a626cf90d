/* Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request passed to the loads. Not the real SDK. */
package com.google.android.gms.ads;

/**
 * A request for one ad. It carries nothing here.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
