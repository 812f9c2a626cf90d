/* Stand-in for the Facebook Audience Network SDK's NativeAdView: renders a native ad as a TextView showing its placement id. Not the real SDK. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Renders native ads into views.
 */
public class NativeAdView {

    private NativeAdView() {
    }

    /**
     * Returns a new TextView, made with the given context, that shows the ad's placement id.
     */
    public static View render(Context context, NativeAd nativeAd) {
        TextView adView = new TextView(context);
        adView.setText(nativeAd.placementId);
        return adView;
    }
}
