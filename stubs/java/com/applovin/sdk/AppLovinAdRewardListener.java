/* Stand-in for the AppLovin SDK's AppLovinAdRewardListener: the reward listener type of a rewarded show. Not the real SDK. */
package com.applovin.sdk;

/**
 * The type a rewarded show takes. The show here never calls it, so it has no methods.
 */
public interface AppLovinAdRewardListener {
}
