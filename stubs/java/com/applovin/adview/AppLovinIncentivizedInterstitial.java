/* Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial: a rewarded ad that always loads and plays to the end. Not the real SDK. */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Rewarded ad. Every show is watched in full.
 */
public class AppLovinIncentivizedInterstitial {

    // The one ad this object loads and shows.
    private final AppLovinAd ad = new AppLovinAd() {
    };

    private AppLovinIncentivizedInterstitial() {
    }

    /**
     * Creates a new rewarded ad.
     */
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Loads the ad and reports it, posted, through adReceived.
     */
    public void preload(AppLovinAdLoadListener loadListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadListener != null) {
                loadListener.adReceived(ad);
            }
        });
    }

    /**
     * Plays the ad, posted: displayed, playback began, playback ended at 100% fully watched,
     * hidden. Nothing is clicked, so the reward and click listeners hear nothing.
     */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener,
                     AppLovinAdClickListener clickListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
            }
            if (playbackListener != null) {
                playbackListener.videoPlaybackBegan(ad);
                playbackListener.videoPlaybackEnded(ad, 100, true);
            }
            if (displayListener != null) {
                displayListener.adHidden(ad);
            }
        });
    }
}
