/* Stand-in for the Vungle SDK's PlayAdCallback. Not the real SDK. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Hears the events of a played or rendered ad. Here only onAdStart and the three-argument
 * onAdEnd are ever called.
 */
public interface PlayAdCallback {

    void onAdStart(String placementId);

    /** The ad finished; a completed view has wasSuccessfulView true. */
    void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, VungleException exception);
}
