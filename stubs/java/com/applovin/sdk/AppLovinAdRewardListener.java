/* Stand-in for the AppLovin SDK's AppLovinAdRewardListener: reward validation results of a rewarded show. Not the real SDK. */
package com.applovin.sdk;

import java.util.Map;

/**
 * Receives reward validation results. Callers may implement the Map parameters as raw Map.
 */
public interface AppLovinAdRewardListener {

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userDeclinedToViewAd(AppLovinAd ad);

    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int responseCode);
}
