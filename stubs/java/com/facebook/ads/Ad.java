/* Stand-in for the Facebook Audience Network SDK's Ad: the type handed to ad listeners. Not the real SDK. */
package com.facebook.ads;

/**
 * Any ad. NativeAd implements it.
 */
public interface Ad {
}
