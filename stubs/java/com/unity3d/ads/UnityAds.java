/* Stand-in for the Unity Ads SDK's UnityAds: initialization that always succeeds and ads that always complete. Not the real SDK. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unity Ads entry point. Events go to the listeners registered when each posted event runs.
 */
public class UnityAds {

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    /**
     * Initializes the SDK, posted: it becomes initialized and ready, then every listener gets
     * onUnityAdsReady(gameId).
     */
    public static void initialize(Activity activity, String gameId, Boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsReady(gameId);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ads are ready as soon as the SDK is initialized.
     */
    public static boolean isReady() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces all listeners with this one (with none when it is null).
     */
    public static void setListener(IUnityAdsListener listener) {
        listeners.clear();
        addListener(listener);
    }

    /**
     * Plays an ad to the end when initialized: onUnityAdsStart, then onUnityAdsFinish with
     * COMPLETED, both posted. Does nothing before initialization.
     */
    public static void show(Activity activity, String placementId) {
        if (!initialized) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
            }
        });
        mainHandler.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    /**
     * How an ad ended.
     */
    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    /**
     * Why the SDK reported an error.
     */
    public enum UnityAdsError {
    }
}
