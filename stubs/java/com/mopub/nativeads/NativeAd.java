/* Stand-in for the MoPub SDK's NativeAd: a loaded native ad that remembers its loader's renderers. Not the real SDK. */
package com.mopub.nativeads;

import android.view.View;

import java.util.List;

/**
 * A loaded native ad. AdapterHelper draws it with the renderers registered on its MoPubNative.
 */
public class NativeAd {

    final List<MoPubAdRenderer> renderers;

    NativeAd(List<MoPubAdRenderer> renderers) {
        this.renderers = renderers;
    }

    /**
     * Sets the impression and click listener. No impressions or clicks happen here, so nothing is
     * kept.
     */
    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
    }

    /**
     * Receives impressions and clicks of a native ad view.
     */
    public interface MoPubNativeEventListener {

        void onImpression(View view);

        void onClick(View view);
    }
}
