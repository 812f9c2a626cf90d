/* Stand-in for the AdColony SDK's app options. Not the real SDK. */
package com.adcolony.sdk;

/**
 * App-wide AdColony options. Nothing here reads them.
 */
public final class AdColonyAppOptions {

    public void a(boolean value) {
    }
}
