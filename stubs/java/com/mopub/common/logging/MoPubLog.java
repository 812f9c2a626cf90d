/* Stand-in for the MoPub SDK's MoPubLog: holds the log level enum used in the SDK configuration. Not the real SDK. */
package com.mopub.common.logging;

/**
 * MoPub logging. Only the level type is needed here.
 */
public class MoPubLog {

    private MoPubLog() {
    }

    /**
     * How much the SDK logs.
     */
    public enum LogLevel {
        NONE
    }
}
