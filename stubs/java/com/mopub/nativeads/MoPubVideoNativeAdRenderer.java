/* Stand-in for the MoPub SDK's MoPubVideoNativeAdRenderer: a renderer that keeps its MediaViewBinder's layout id. Not the real SDK. */
package com.mopub.nativeads;

/**
 * Renderer for video native ads.
 */
public class MoPubVideoNativeAdRenderer extends MoPubAdRenderer {

    public MoPubVideoNativeAdRenderer(MediaViewBinder mediaViewBinder) {
        super(mediaViewBinder.layoutId);
    }
}
