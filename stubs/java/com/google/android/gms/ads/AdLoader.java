/* Stand-in for the Google Mobile Ads SDK's AdLoader: loads one native ad whose headline is its ad unit id. Not the real SDK. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads native ads for one ad unit. Each load succeeds and hands the listener a new
 * UnifiedNativeAd on the main thread.
 */
public final class AdLoader {

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdLoadedListener = builder.nativeAdLoadedListener;
    }

    /**
     * Starts a load. Later, on the main thread, the native listener receives an ad whose headline
     * is the ad unit id.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId));
                }
            }
        });
    }

    /** Collects the ad unit id and the listeners of an AdLoader. */
    public static final class Builder {

        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener;

        /** The context is not needed by the stand-in; the ad unit id becomes the headline. */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        /** Loads never fail here, so the listener is not kept. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
