/* Stand-in for the AppLovin SDK's AppLovinAdView: an empty view that layouts can inflate. Not the real SDK. */
package com.applovin.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ad view placed in layouts. It never shows ad content.
 */
public class AppLovinAdView extends View {

    public AppLovinAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Asks for the next ad. There is no content to show, so the view stays as it is.
     */
    public void loadNextAd() {
    }
}
