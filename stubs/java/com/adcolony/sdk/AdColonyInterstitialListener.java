/* Stand-in for the AdColony SDK's AdColonyInterstitialListener. Not the real SDK. */
package com.adcolony.sdk;

/**
 * Hears interstitial requests and shows.
 */
public interface AdColonyInterstitialListener {

    /** The request gave an ad. */
    void onRequestFilled(AdColonyInterstitial ad);

    /** The request gave no ad. Never called here. */
    void onRequestNotFilled(AdColonyZone zone);

    /** The ad was shown. */
    void onOpened(AdColonyInterstitial ad);

    /** The ad is about to expire. Never called here. */
    void onExpiring(AdColonyInterstitial ad);
}
