/* Stand-in for the Facebook Audience Network SDK's NativeAdListener: native ad load and event callbacks. Not the real SDK. */
package com.facebook.ads;

/**
 * Receives native ad events.
 */
public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
