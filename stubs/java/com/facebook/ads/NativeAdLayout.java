/* Stand-in for the Facebook Audience Network SDK's NativeAdLayout: a plain FrameLayout that holds a rendered ad. Not the real SDK. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container for a rendered native ad.
 */
public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }
}
