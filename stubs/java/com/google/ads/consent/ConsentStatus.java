/* Stand-in for the Google consent library's ConsentStatus: the user's ad consent. Not the real SDK. */
package com.google.ads.consent;

/**
 * The consent the user gave for ads.
 */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED
}
