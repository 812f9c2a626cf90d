/* Stand-in for the Google consent library's ConsentInfoUpdateListener: the answer to a consent status request. Not the real SDK. */
package com.google.ads.consent;

/**
 * Hears the result of ConsentInformation.a(String[], ConsentInfoUpdateListener).
 */
public interface ConsentInfoUpdateListener {

    /** The stored consent status. */
    void a(ConsentStatus consentStatus);

    /** The status could not be fetched. Never called here. */
    void a(String errorDescription);
}
