/* Stand-in for the Google Mobile Ads SDK's rewarded ad load callbacks. Not the real SDK. */
package com.google.android.gms.ads.rewarded;

/**
 * Events of one rewarded ad load. Every callback is empty, so callers override the ones they need.
 */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    /** The load failed. Never called here: loads succeed. */
    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
