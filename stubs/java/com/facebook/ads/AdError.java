/* Stand-in for the Facebook Audience Network SDK's AdError: the error type of onError (never sent here). Not the real SDK. */
package com.facebook.ads;

/**
 * A load error. Loads never fail here, so none is created.
 */
public class AdError {

    private AdError() {
    }
}
