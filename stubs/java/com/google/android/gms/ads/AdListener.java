/* Stand-in for the Google Mobile Ads SDK's AdListener: callbacks of a native or interstitial ad. Not the real SDK. */
package com.google.android.gms.ads;

/**
 * Ad events. Every callback is empty, so callers override only the ones they need.
 */
public abstract class AdListener {

    /** The ad could not be loaded. Never called here: loads succeed. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** A full-screen ad was dismissed. */
    public void onAdClosed() {
    }
}
