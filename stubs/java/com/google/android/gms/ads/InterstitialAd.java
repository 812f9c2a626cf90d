/* Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads at once, and a show reports it closed. Not the real SDK. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load makes it ready; a show uses it up and tells the listener it was closed.
 */
public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Nothing here reads the ad unit id. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Later, on the main thread, the ad becomes loaded. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    /** True once a load has finished and until the ad is shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad: it is no longer loaded, and later the listener hears onAdClosed. Does
     * nothing when no ad is loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
