/* Stand-in for the MoPub SDK's AdapterHelper: inflates a native ad's renderer layout. Not the real SDK. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns loaded native ads into views.
 */
public class AdapterHelper {

    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /**
     * Inflates, with this helper's context and no parent, the layout of the first renderer
     * registered on the ad's MoPubNative that has a non-zero layout id. The given binder is not
     * used. With no such renderer, an empty View is returned.
     */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        for (MoPubAdRenderer renderer : nativeAd.renderers) {
            if (renderer.layoutId != 0) {
                return LayoutInflater.from(context).inflate(renderer.layoutId, null);
            }
        }
        return new View(context);
    }
}
