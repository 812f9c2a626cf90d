/* Stand-in for the Google Mobile Ads SDK's rewarded ad show callbacks. Not the real SDK. */
package o6;

/**
 * Events of one rewarded ad show. Every callback is empty, so callers override the ones they need.
 */
public abstract class c_2 {

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onUserEarnedReward(a reward) {
    }
}
