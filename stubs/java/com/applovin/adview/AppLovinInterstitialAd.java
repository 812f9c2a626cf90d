/* Stand-in for the AppLovin SDK's AppLovinInterstitialAd: creates interstitial dialogs. Not the real SDK. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Factory for interstitial dialogs.
 */
public class AppLovinInterstitialAd {

    private AppLovinInterstitialAd() {
    }

    /**
     * Creates a new interstitial dialog.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
