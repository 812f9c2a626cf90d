/* Stand-in for the AdColony SDK's AdColonyReward: a reward from a rewarded zone. Not the real SDK. */
package com.adcolony.sdk;

/**
 * A reward. Never handed out here: the interstitials give none.
 */
public final class AdColonyReward {

    private AdColonyReward() {
    }
}
