/* Stand-in for the AdColony SDK's AdColonyInterstitial: a filled ad that can be shown once. Not the real SDK. */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad from a filled request. Showing it uses it up: it is expired afterwards.
 */
public final class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /** True once the ad has been shown. */
    public boolean isExpired() {
        return shown;
    }

    /**
     * Shows the ad: later, on the main thread, the listener of its request hears onOpened. An
     * expired ad is not shown again.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOpened(AdColonyInterstitial.this);
                }
            }
        });
    }
}
