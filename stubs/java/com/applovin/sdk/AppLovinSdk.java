/* Stand-in for the AppLovin SDK's AppLovinSdk: the handle passed to AppLovinInterstitialAd.create. Not the real SDK. */
package com.applovin.sdk;

import android.content.Context;

/**
 * SDK handle. It holds nothing, because no later call reads anything from it.
 */
public class AppLovinSdk {

    private AppLovinSdk() {
    }

    /**
     * Returns an SDK handle for the given context.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }
}
