/* Stand-in for the MoPub SDK's RequestParameters: optional targeting for a native request (ignored here). Not the real SDK. */
package com.mopub.nativeads;

/**
 * Extra request targeting. Callers pass null, and nothing is read from it.
 */
public class RequestParameters {
}
