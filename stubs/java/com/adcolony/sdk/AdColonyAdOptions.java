/* Stand-in for the AdColony SDK's AdColonyAdOptions: options passed to an interstitial request. Not the real SDK. */
package com.adcolony.sdk;

/**
 * Options of an interstitial request. Nothing here reads them.
 */
public final class AdColonyAdOptions {

    public void setUserMetadata(AdColonyUserMetadata userMetadata) {
    }
}
