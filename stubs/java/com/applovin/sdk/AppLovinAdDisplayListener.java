/* Stand-in for the AppLovin SDK's AppLovinAdDisplayListener: told when an ad is displayed and hidden. Not the real SDK. */
package com.applovin.sdk;

/**
 * Receives display and hide events.
 */
public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
