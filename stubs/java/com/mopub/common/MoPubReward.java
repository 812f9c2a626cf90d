/* Stand-in for the MoPub SDK's MoPubReward: the reward handed to onRewardedVideoCompleted. Not the real SDK. */
package com.mopub.common;

/**
 * A reward for a completed video. Callers do not read its contents, so it has none.
 */
public class MoPubReward {
}
