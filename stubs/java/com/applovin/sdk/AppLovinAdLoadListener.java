/* Stand-in for the AppLovin SDK's AppLovinAdLoadListener: told when a preload finishes. Not the real SDK. */
package com.applovin.sdk;

/**
 * Receives the result of a preload.
 */
public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
