/* Stand-in for the Vungle SDK's VungleBanner: a banner that holds nothing. Not the real SDK. */
package com.vungle.warren;

/**
 * A banner ad. Nothing here creates one.
 */
public final class VungleBanner {

    public void destroyAd() {
    }
}
