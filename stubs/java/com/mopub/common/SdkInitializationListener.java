/* Stand-in for the MoPub SDK's SdkInitializationListener: told when MoPub.initializeSdk finishes. Not the real SDK. */
package com.mopub.common;

/**
 * Receives the end of SDK initialization.
 */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
