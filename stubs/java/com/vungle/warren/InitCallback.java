/* Stand-in for the Vungle SDK's InitCallback. Not the real SDK. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Hears the result of Vungle.init.
 */
public interface InitCallback {

    void onSuccess();

    /** Never called here. */
    void onAutoCacheAdAvailable(String placementId);

    /** Never called here. */
    void onError(VungleException exception);
}
