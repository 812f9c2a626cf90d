/* Stand-in for the MoPub SDK's SdkConfiguration: the configuration passed to MoPub.initializeSdk. Not the real SDK. */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

/**
 * SDK configuration. It holds nothing, because nothing reads it later.
 */
public class SdkConfiguration {

    private SdkConfiguration() {
    }

    /**
     * Builds an SdkConfiguration.
     */
    public static class Builder {

        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
