/* Stand-in for the AdColony SDK's AdColonyUserMetadata: empty user details for a request. Not the real SDK. */
package com.adcolony.sdk;

/**
 * Details about the user sent with a request. It carries nothing here.
 */
public final class AdColonyUserMetadata {
}
