/* Stand-in for the AppLovin SDK's AppLovinInterstitialAdDialog: an interstitial whose show() displays nothing. Not the real SDK. */
package com.applovin.adview;

/**
 * Interstitial made by AppLovinInterstitialAd.create.
 */
public class AppLovinInterstitialAdDialog {

    AppLovinInterstitialAdDialog() {
    }

    /**
     * Shows the interstitial. Nothing visible is drawn and no callback follows.
     */
    public void show() {
    }
}
