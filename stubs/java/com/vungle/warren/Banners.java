/* Stand-in for the Vungle SDK's Banners: no banner is ever loaded. Not the real SDK. */
package com.vungle.warren;

/**
 * Vungle banners.
 */
public final class Banners {

    private Banners() {
    }

    /** Whether a banner of this size is loaded for the placement: no banner is ever loaded here. */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return false;
    }
}
