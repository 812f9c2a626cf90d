/* Stand-in for the MoPub SDK's MoPubErrorCode: the error type of failure callbacks (never sent here). Not the real SDK. */
package com.mopub.mobileads;

/**
 * Why a load or show failed.
 */
public enum MoPubErrorCode {
}
