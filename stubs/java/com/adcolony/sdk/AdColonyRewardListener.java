/* Stand-in for the AdColony SDK's AdColonyRewardListener. Not the real SDK. */
package com.adcolony.sdk;

/**
 * Hears rewards.
 */
public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
