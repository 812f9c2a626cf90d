/* Stand-in for the AdColony SDK's AdColonyZone: the zone of an unfilled request. Not the real SDK. */
package com.adcolony.sdk;

/**
 * An ad zone. Never handed out here: requests are always filled.
 */
public final class AdColonyZone {

    private AdColonyZone() {
    }
}
