/* Stand-in for the Vungle SDK's banner loader. Not the real SDK. */
package ya;

import com.vungle.warren.AdConfig;

/**
 * Vungle banners.
 */
public final class e_2 {

    private e_2() {
    }

    /** Loads a banner for the placement. Nothing reads it, so it does nothing. */
    public static void a(String placementId, AdConfig.AdSize adSize) {
    }
}
