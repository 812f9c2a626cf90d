/* Stand-in for the Unity Ads SDK's UnityBanners: loads one banner at a time as a TextView showing its placement id. Not the real SDK. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unity banners. At most one banner view exists at a time.
 */
public class UnityBanners {

    private static IUnityBannerListener bannerListener;
    private static View bannerView;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    /**
     * Loads a banner, posted: the previous banner view is taken off its parent, a new one is made
     * with the activity, and onUnityBannerLoaded goes to the listener set at that moment.
     */
    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeFromParent(bannerView);
            TextView newBanner = new TextView(activity);
            newBanner.setText(placementId);
            bannerView = newBanner;
            IUnityBannerListener listener = bannerListener;
            if (listener != null) {
                listener.onUnityBannerLoaded(placementId, newBanner);
            }
        });
    }

    /**
     * Takes the current banner view off screen and forgets it.
     */
    public static void destroy() {
        removeFromParent(bannerView);
        bannerView = null;
    }

    private static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
