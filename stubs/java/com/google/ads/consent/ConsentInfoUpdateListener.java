/* Stand-in for the Google consent library's ConsentInfoUpdateListener: the answer to a consent status request. Not the real SDK. */
package com.google.ads.consent;

/**
 * Hears the result of ConsentInformation.requestConsentInfoUpdate(String[], ConsentInfoUpdateListener).
 */
public interface ConsentInfoUpdateListener {

    /** The stored consent status. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The status could not be fetched. Never called here. */
    void onFailedToUpdateConsentInfo(String errorDescription);
}
