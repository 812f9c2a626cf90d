/* Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: a renderer that keeps its ViewBinder's layout id. Not the real SDK. */
package com.mopub.nativeads;

/**
 * Renderer for static native ads.
 */
public class MoPubStaticNativeAdRenderer extends MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
