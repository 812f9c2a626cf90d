/* Stand-in for the AdColony SDK's AdColony: a set-up call that keeps nothing, and interstitial requests that are always filled. Not the real SDK. */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the AdColony SDK.
 */
public final class AdColony {

    private AdColony() {
    }

    /** Configures AdColony for the app and its zones. Nothing later reads it, so it does nothing. */
    public static void configure(Activity activity, AdColonyAppOptions appOptions, String appId, String[] zoneIds) {
    }

    /**
     * Later, on the main thread, the listener hears onRequestFilled with a new interstitial that
     * reports its show to this listener.
     */
    public static void requestInterstitial(String zoneId, final AdColonyInterstitialListener listener,
                                           AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestFilled(new AdColonyInterstitial(listener));
                }
            }
        });
    }

    /** No reward is ever given here, so the listener is not kept. */
    public static void setRewardListener(AdColonyRewardListener listener) {
    }
}
