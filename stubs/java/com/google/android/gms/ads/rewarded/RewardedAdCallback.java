/* Stand-in for the Google Mobile Ads SDK's rewarded ad show callbacks. Not the real SDK. */
package com.google.android.gms.ads.rewarded;

/**
 * Events of one rewarded ad show. Every callback is empty, so callers override the ones they need.
 */
public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onUserEarnedReward(RewardItem reward) {
    }
}
