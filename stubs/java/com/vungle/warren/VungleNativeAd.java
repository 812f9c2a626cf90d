/* Stand-in for the Vungle SDK's VungleNativeAd: an in-layout ad rendered as a TextView showing its placement id. Not the real SDK. */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * A native (MREC) ad for one placement, shown inside the caller's layout.
 */
public final class VungleNativeAd {

    private final Context context;
    private final String placementId;
    private final PlayAdCallback playAdCallback;
    private TextView adView;

    public VungleNativeAd(Context context, String placementId, PlayAdCallback playAdCallback) {
        this.context = context;
        this.placementId = placementId;
        this.playAdCallback = playAdCallback;
    }

    /**
     * Returns a new view showing the placement id, for the caller to add to its layout. Later, on
     * the main thread, the callback hears onAdStart.
     */
    public View renderNativeView() {
        adView = new TextView(context);
        adView.setText(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (playAdCallback != null) {
                    playAdCallback.onAdStart(placementId);
                }
            }
        });
        return adView;
    }

    /** Removes the rendered view from its parent, if it has one. */
    public void finishDisplayingAd() {
        if (adView == null) {
            return;
        }
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
    }
}
