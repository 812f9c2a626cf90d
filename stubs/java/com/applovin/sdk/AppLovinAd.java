/* Stand-in for the AppLovin SDK's AppLovinAd: the ad object handed to the listeners. Not the real SDK. */
package com.applovin.sdk;

/**
 * A loaded ad. It carries no content.
 */
public interface AppLovinAd {
}
