/* Stand-in for the Vungle SDK's Vungle: init, loads and plays that succeed, and native ads built on the init context. Not the real SDK. */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the Vungle SDK.
 */
public final class Vungle {

    /** The application context of the last finished init; null until an init has finished. */
    private static Context applicationContext;

    private Vungle() {
    }

    /**
     * Later, on the main thread, Vungle becomes initialized with this context's application and
     * the callback hears onSuccess.
     */
    public static void init(String appId, final Context context, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                applicationContext = context.getApplicationContext();
                callback.onSuccess();
            }
        });
    }

    /** True once an init has finished. */
    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** Later, on the main thread, the callback hears onAdLoad for the placement. */
    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoad(placementId);
            }
        });
    }

    /**
     * Plays the placement: later, on the main thread, the callback hears onAdStart and then
     * onAdEnd for one completed view.
     */
    public static void playAd(final String placementId, AdConfig adConfig, final PlayAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            }
        });
    }

    /**
     * A native ad for the placement, whose events go to the callback; null before an init has
     * finished, as there is no context to render it with.
     */
    public static VungleNativeAd getNativeAd(String placementId, AdConfig adConfig, PlayAdCallback callback) {
        if (applicationContext == null) {
            return null;
        }
        return new VungleNativeAd(applicationContext, placementId, callback);
    }
}
