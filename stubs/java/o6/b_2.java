/* Stand-in for the Google Mobile Ads SDK's rewarded ad: loads at once, and a show reports one completed view. Not the real SDK. */
package o6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import googleads.AdRequest;

/**
 * A rewarded ad for one ad unit. A load makes it ready; a show uses it up and reports a
 * completed view.
 */
public final class b_2 {

    private boolean loaded;

    /** Nothing here reads the context or the ad unit id. */
    public b_2(Context context, String adUnitId) {
    }

    /** True once a load has finished and until the ad is shown. */
    public boolean a() {
        return loaded;
    }

    /** Later, on the main thread, the ad becomes loaded and the callback hears onRewardedAdLoaded. */
    public void a(AdRequest request, final d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                loadCallback.onRewardedAdLoaded();
            }
        });
    }

    /**
     * Shows a loaded ad: it is no longer loaded, and later the callback hears opened, the earned
     * reward and closed, in that order. Does nothing when no ad is loaded.
     */
    public void a(Activity activity, final c_2 showCallback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showCallback.onRewardedAdOpened();
                showCallback.onUserEarnedReward(new a());
                showCallback.onRewardedAdClosed();
            }
        });
    }
}
