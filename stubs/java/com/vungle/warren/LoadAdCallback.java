/* Stand-in for the Vungle SDK's LoadAdCallback. Not the real SDK. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Hears the result of Vungle.loadAd.
 */
public interface LoadAdCallback {

    void onAdLoad(String placementId);

    /** Never called here. */
    void onError(String placementId, VungleException exception);
}
