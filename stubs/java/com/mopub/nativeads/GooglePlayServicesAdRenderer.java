/* Stand-in for the MoPub SDK's GooglePlayServicesAdRenderer: a renderer that keeps its MediaViewBinder's layout id. Not the real SDK. */
package com.mopub.nativeads;

/**
 * Renderer for Google native ads served through MoPub.
 */
public class GooglePlayServicesAdRenderer extends MoPubAdRenderer {

    public GooglePlayServicesAdRenderer(MediaViewBinder mediaViewBinder) {
        super(mediaViewBinder.layoutId);
    }
}
