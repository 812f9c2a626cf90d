/* Stand-in for the MoPub SDK's MoPub: initialization that always finishes, and lifecycle hooks that keep nothing. Not the real SDK. */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point.
 */
public class MoPub {

    private MoPub() {
    }

    /**
     * Initializes the SDK and reports onInitializationFinished, posted.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener initializationListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initializationListener != null) {
                initializationListener.onInitializationFinished();
            }
        });
    }

    // Activity lifecycle hooks. Nothing later reads them, so they keep nothing.

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
