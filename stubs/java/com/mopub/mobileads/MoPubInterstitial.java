/* Stand-in for the MoPub SDK's MoPubInterstitial: an interstitial that always loads and, when shown, is shown and dismissed. Not the real SDK. */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial for one ad unit. A shown ad is used up until the next load.
 */
public class MoPubInterstitial {

    private InterstitialAdListener interstitialAdListener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    /**
     * Loads the ad, posted: it becomes ready, then onInterstitialLoaded goes to the listener set
     * at that moment.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            InterstitialAdListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows a ready ad: it is used up, then onInterstitialShown and onInterstitialDismissed are
     * posted. Does nothing when no ad is ready.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            InterstitialAdListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
        });
        mainHandler.post(() -> {
            InterstitialAdListener listener = interstitialAdListener;
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
    }

    /**
     * Receives interstitial events.
     */
    public interface InterstitialAdListener {

        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
