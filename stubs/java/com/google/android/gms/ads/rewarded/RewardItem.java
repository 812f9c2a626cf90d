/* Stand-in for the Google Mobile Ads SDK's reward item: what a completed rewarded view earns. Not the real SDK. */
package com.google.android.gms.ads.rewarded;

/**
 * The reward of one completed rewarded ad. Callers only receive it.
 */
public final class RewardItem {

    RewardItem() {
    }
}
