/* Stand-in for the Vungle SDK's AdConfig: play options nothing here reads. Not the real SDK. */
package com.vungle.warren;

/**
 * Options for playing or rendering an ad. The stand-in does not read them.
 */
public final class AdConfig {

    /** Ad sizes. */
    public enum AdSize {
        VUNGLE_MREC,
        BANNER
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setMuted(boolean muted) {
    }
}
