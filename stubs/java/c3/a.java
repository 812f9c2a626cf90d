/* Stand-in for the AdColony SDK's set-up call. Not the real SDK. */
package c3;

import android.app.Activity;

/**
 * AdColony set-up.
 */
public final class a {

    private a() {
    }

    /** Configures AdColony for the app and its zones. Nothing later reads it, so it does nothing. */
    public static void a(Activity activity, e_2 appOptions, String appId, String[] zoneIds) {
    }
}
