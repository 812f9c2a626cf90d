/* Stand-in for the Google Mobile Ads SDK's rewarded ad: loads at once, and a show reports one completed view. Not the real SDK. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded ad for one ad unit. A load makes it ready; a show uses it up and reports a
 * completed view.
 */
public final class RewardedAd {

    private boolean loaded;

    /** Nothing here reads the context or the ad unit id. */
    public RewardedAd(Context context, String adUnitId) {
    }

    /** True once a load has finished and until the ad is shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Later, on the main thread, the ad becomes loaded and the callback hears onRewardedAdLoaded. */
    public void loadAd(AdRequest request, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                loadCallback.onRewardedAdLoaded();
            }
        });
    }

    /**
     * Shows a loaded ad: it is no longer loaded, and later the callback hears opened, the earned
     * reward and closed, in that order. Does nothing when no ad is loaded.
     */
    public void show(Activity activity, final RewardedAdCallback showCallback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showCallback.onRewardedAdOpened();
                showCallback.onUserEarnedReward(new RewardItem());
                showCallback.onRewardedAdClosed();
            }
        });
    }
}
