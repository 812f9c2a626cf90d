/*
 * Tests the main menu across ad networks and its consent and reward flows. start loads a config
 * for a network and launches the menu, and launchWithoutConsent does the same with consent reset
 * so that the dialog appears. Each card or icon click is checked through the next activity started
 * or the latest toast. installHandler makes an intent resolvable, so both the no-app toast and the
 * success path are covered. The constants and next are shared with ChatTest.
 */
package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.app;
import static com.dalvara.chatandcall.simulation.AppHarness.configUrl;
import static com.dalvara.chatandcall.simulation.AppHarness.idle;
import static com.dalvara.chatandcall.simulation.AppHarness.installHandler;
import static com.dalvara.chatandcall.simulation.AppHarness.launchMain;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static com.dalvara.chatandcall.simulation.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.config.AdConfig2;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The market URI that the store actions start, compared as the intent's data string.
     */
    static final String STORE = "market://details?id=com.dalvara.chatandcall.simulation";
    /**
     * Toast text that the screens show when no activity handles an intent.
     */
    static final String NO_APP = "There is no app availalbe for this task";

    static ActivityMain start(String network) throws Exception {
        load(network);
        return launchMain();
    }

    /**
     * Returns the class name for an explicit intent and the data string otherwise, so one helper
     * checks both screens and URIs. It throws NullPointerException when nothing was started.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * load sets PERSONALIZED, so consent is set back to UNKNOWN after loading but before launch,
     * which makes the menu show its consent dialog.
     */
    static ActivityMain launchWithoutConsent(String network) throws Exception {
        load(network);
        ConsentInformation.getInstance(app()).setConsentStatus(ConsentStatus.UNKNOWN);
        return launchMain();
    }

    @Test
    public void consentAcceptStoresPersonalizedAndSetsUpTheNetworkAgain() throws Exception {
        // Applovin is used so that the menu has a reward ad object, which can be compared before
        // and after accepting.
        ActivityMain main = launchWithoutConsent("Applovin");
        assertTrue(main.consentDialog.isShowing());
        Object incentivizedAd = main.incentivizedAd;
        main.consentDialog.findViewById(R.id.button_yes).performClick();
        assertFalse(main.consentDialog.isShowing());
        // Accepting must set up the network again, which creates a new reward ad object.
        assertNotSame(incentivizedAd, main.incentivizedAd);
        ConsentStatus[] stored = new ConsentStatus[1];
        // Reads the stored status back through the consent SDK using the app's publisherId. The
        // listener runs on the main looper, so the looper is idled before the assert.
        ConsentInformation.getInstance(app()).requestConsentInfoUpdate(new String[]{app().publisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus status) {
                stored[0] = status;
            }

            @Override
            public void onFailedToUpdateConsentInfo(String error) {
            }
        });
        idle();
        assertEquals(ConsentStatus.PERSONALIZED, stored[0]);
    }

    @Test
    public void consentPrivacyTextOpensThePolicyOrToasts() throws Exception {
        ActivityMain main = launchWithoutConsent("admob");
        TextView privacy = main.consentDialog.findViewById(R.id.consent);
        privacy.performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        installHandler(main, Intent.ACTION_VIEW, "https", null);
        privacy.performClick();
        assertEquals(main.getString(R.string.privacy_policy), next(main));

        // Pausing and resuming is expected to show the consent dialog again. Accepting it must
        // leave none of the dialogs shown so far still showing.
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnResume(main);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_yes).performClick();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("accepting on return leaves no consent dialog", dialog.isShowing());
        }
    }

    @Test
    public void callingCardOpensTheIncomingCall() throws Exception {
        ActivityMain main = start("admob");
        main.callingCard.performClick();
        assertEquals(ActivityWaitCall.class.getName(), next(main));
    }

    @Test
    public void videoCardOffersTheRewardThenOpensTheVideoCallOnce() throws Exception {
        ActivityMain main = start("admob");
        main.videoCard.performClick();
        assertTrue(main.videoRewardDialog.isShowing());
        // Declining closes the offer, and the card stays locked.
        main.videoRewardDialog.findViewById(R.id.no).performClick();
        assertFalse(main.videoRewardDialog.isShowing());
        assertEquals(View.VISIBLE, main.videoLockedLayout.getVisibility());

        main.videoCard.performClick();
        // Watching the reward unlocks the card once. The next click opens the video call, locks
        // the card again and hides the row icon.
        main.videoRewardDialog.findViewById(R.id.watchVideo).performClick();
        idle();
        assertEquals(View.GONE, main.videoLockedLayout.getVisibility());
        main.videoCard.performClick();
        assertEquals(ActivityWaitVideo.class.getName(), next(main));
        assertEquals(View.VISIBLE, main.videoLockedLayout.getVisibility());
        assertEquals(View.GONE, main.videoRowIcon.getVisibility());
    }

    @Test
    public void chatCardOpensTheChatOnceAfterTheReward() throws Exception {
        ActivityMain main = start("admob");
        main.chatCard.performClick();
        main.chatRewardDialog.findViewById(R.id.watchVideo).performClick();
        idle();
        main.chatCard.performClick();
        assertEquals(ActivityChat.class.getName(), next(main));
        assertEquals(View.VISIBLE, main.chatLockedLayout.getVisibility());
        assertEquals(View.GONE, main.chatRowIcon.getVisibility());
    }

    @Test
    public void withoutRewardNetworkCardsNeedAConnectionAndChatReloadsTheConfig() throws Exception {
        // No config is loaded here, so adNetwork is empty and the cards skip the reward dialog and
        // check the connection instead.
        ActivityMain main = launchMain();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Both mobile and wifi are set to disconnected, so no connection is available.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        main.chatCard.performClick();
        assertEquals("Active Your Internet Please !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With wifi connected and no mobile entry, the video card opens directly.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        main.videoCard.performClick();
        assertEquals(ActivityWaitVideo.class.getName(), next(main));

        // Points the config at the harness server. The chat click is expected to reload the
        // config, so loaded turns true and the network becomes admob. Afterwards the URL goes back
        // to the closed port, so later apps read nothing.
        AppHarness.servedNetwork = "admob";
        AdConfig2.configUrl = configUrl();
        AdConfig2.loaded = false;
        try {
            main.chatCard.performClick();
            assertEquals(ActivityChat.class.getName(), next(main));
            waitFor(() -> AdConfig2.loaded);
        } finally {
            AdConfig2.configUrl = AppHarness.NO_CONFIG_URL;
        }
        assertEquals("admob", app().adNetwork);
    }

    @Test
    public void contactRandomAndSettingsOpenTheirScreens() throws Exception {
        ActivityMain main = start("admob");
        main.contactCard.performClick();
        assertEquals(ActivityContact.class.getName(), next(main));
        main.cardRandom.performClick();
        assertEquals(AcitvityCounter.class.getName(), next(main));
        main.settingIcon.performClick();
        assertEquals(ActivitySettings.class.getName(), next(main));
    }

    @Test
    public void shareSendsTheTextWithTheStoreLinkOrToasts() throws Exception {
        ActivityMain main = start("admob");
        main.cardShareIt.performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        installHandler(main, Intent.ACTION_SEND, null, "text/plain");
        main.cardShareIt.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(main.getString(R.string.share_text)));
        // The shared text starts with R.string.share_text and ends with the Play Store URL for
        // this package.
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void rateOpensTheStoreAndMoreOpensTheDeveloperPageOrToasts() throws Exception {
        ActivityMain main = start("admob");
        main.cardRateUs.performClick();
        assertEquals(STORE, next(main));
        main.rateIcon.performClick();
        assertEquals(STORE, next(main));
        main.cardMore.performClick();
        // The more card toasts AdConfig2.noAppMessage. Once a handler exists, it opens the
        // developer page built from the URL prefix and the site domain.
        assertEquals(AdConfig2.noAppMessage, ShadowToast.getTextOfLatestToast());
        installHandler(main, Intent.ACTION_VIEW, "https", null);
        main.cardMore.performClick();
        assertEquals(AdConfig2.playStoreDeveloperUrlPrefix + AdConfig2.siteDomain, next(main));
    }

    @Test
    public void backAsksForARatingAndRateUsOpensTheStoreAndCloses() throws Exception {
        ActivityMain main = start("admob");
        // The back key does not finish the menu; it asks for a rating. The positive button opens
        // the store page and then finishes.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE, next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraPermissionIsAskedAndItsResultToasted() throws Exception {
        ActivityMain main = start("admob");
        // The camera permission is requested with code 100. A granted result toasts success, and
        // an empty result array counts as denied.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[0]);
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdSlotFollowsTheNetwork() throws Exception {
        // With admob the frame holds a UnifiedNativeAdView whose headline shows the native id,
        // with the body invisible and the icon gone. Each later start loads another network into
        // the same app and launches a new menu, whose ad slot follows that network.
        ActivityMain admob = start("admob");
        UnifiedNativeAdView unified = (UnifiedNativeAdView) admob.adFrame.getChildAt(0);
        assertEquals(app().admobNativeId, ((TextView) unified.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, unified.getBodyView().getVisibility());
        assertEquals(View.GONE, unified.getIconView().getVisibility());

        assertTrue(start("facebook").adFrame.getChildAt(0) instanceof NativeAdLayout);
        assertEquals(View.VISIBLE, start("Applovin").findViewById(R.id.ad_view_lovin_nat).getVisibility());
        assertTrue(start("Mopub").mopubContainer.getChildCount() > 0);
        ActivityMain vungle = start("Vungle");
        assertEquals(View.VISIBLE, vungle.vungleMrecContainer.getVisibility());
        assertTrue(vungle.vungleMrecContainer.getChildCount() > 0);
    }
}
