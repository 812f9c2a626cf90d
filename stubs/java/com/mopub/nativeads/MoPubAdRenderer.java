/* Stand-in for the MoPub SDK's MoPubAdRenderer: common type of the native renderers, keeping their layout id. Not the real SDK. */
package com.mopub.nativeads;

/**
 * A native ad renderer. It keeps the layout id of the binder it was made with.
 */
public abstract class MoPubAdRenderer {

    final int layoutId;

    MoPubAdRenderer(int layoutId) {
        this.layoutId = layoutId;
    }
}
