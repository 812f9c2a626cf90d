/* Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: a native ad whose only asset is its headline, the ad unit id. Not the real SDK. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * A loaded native ad. The headline is the ad unit id it was loaded for; every other asset is
 * null, as for an ad that has none.
 */
public final class UnifiedNativeAd {

    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    /** Receives each loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    /** An image asset. */
    public interface Image {
        Drawable getDrawable();
    }

    /** The media asset shown in a MediaView. */
    public interface MediaContent {
    }

    /** Controls the video of an ad that has one. */
    public interface VideoController {
    }

    public String getHeadline() {
        return headline;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    /** Null: the ad has no video. */
    public VideoController getVideoController() {
        return null;
    }

    /** Releases the ad. Nothing is held here. */
    public void destroy() {
    }
}
