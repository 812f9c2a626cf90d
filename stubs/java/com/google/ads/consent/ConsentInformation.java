/* Stand-in for the Google consent library's ConsentInformation: keeps the consent status in memory, UNKNOWN until stored. Not the real SDK. */
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's consent state. One instance is shared by the whole app; its status is UNKNOWN until
 * setConsentStatus(ConsentStatus) stores another one.
 */
public final class ConsentInformation {

    private static ConsentInformation instance;

    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    /** The shared instance. */
    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Stores the consent status. */
    public void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    /** Later, on the main thread, tells the listener the status stored at that moment. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(consentStatus);
            }
        });
    }

    /** Whether the user is in the EEA or the location is unknown: unknown here, so true. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
