/* Stand-in for the Google Mobile Ads SDK's MediaView: an empty frame for a native ad's media. Not the real SDK. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a native ad view that shows its media. It stays empty here.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ads here carry no media, so there is nothing to show. */
    public void setMediaContent(UnifiedNativeAd.MediaContent mediaContent) {
    }
}
