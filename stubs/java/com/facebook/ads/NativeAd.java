/* Stand-in for the Facebook Audience Network SDK's NativeAd: a native ad that always loads. Not the real SDK. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Native ad for one placement.
 */
public class NativeAd implements Ad {

    final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads the ad and reports onAdLoaded, posted, to the listener set when it runs.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Releases the ad: a load still pending no longer reaches the listener.
     */
    public void destroy() {
        adListener = null;
    }

    /**
     * Releases the views the ad was registered with. None are registered here.
     */
    public void unregisterView() {
    }
}
