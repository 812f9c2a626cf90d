/* Stand-in for the MoPub SDK's MoPubNative: a native ad loader whose requests always succeed. Not the real SDK. */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad loader for one ad unit.
 */
public class MoPubNative {

    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private MoPubNativeNetworkListener networkListener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Requests an ad; parameters may be null. onNativeLoad is posted with an ad holding the
     * renderers registered by then, unless destroy() ran first.
     */
    public void makeRequest(RequestParameters requestParameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MoPubNativeNetworkListener listener = networkListener;
            if (listener != null) {
                listener.onNativeLoad(new NativeAd(new ArrayList<>(renderers)));
            }
        });
    }

    /**
     * Stops this loader: pending and later requests no longer reach the listener.
     */
    public void destroy() {
        networkListener = null;
    }

    /**
     * Receives native ad request results.
     */
    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
