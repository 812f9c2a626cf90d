/* Stand-in for the AppLovin SDK's AppLovinAdClickListener: told when an ad is clicked (never happens here). Not the real SDK. */
package com.applovin.sdk;

/**
 * Receives ad clicks.
 */
public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
