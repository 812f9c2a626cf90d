/*
 * Drives the chat screen after an admob config is loaded. Clicking a message shows its bubble at
 * once, and the reply follows with a sound once looper time passes. It also covers the replay,
 * about, call, contact and back actions and the interstitials that follow them. The MediaPlayer
 * shadow's info provider counts sounds, and idleFor advances the main looper clock so delayed
 * replies run. Store and no-app expectations reuse MainMenuTest's constants and its next helper.
 */
package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.app;
import static com.dalvara.chatandcall.simulation.AppHarness.assertInterstitialShownThenReloaded;
import static com.dalvara.chatandcall.simulation.AppHarness.idle;
import static com.dalvara.chatandcall.simulation.AppHarness.idleFor;
import static com.dalvara.chatandcall.simulation.AppHarness.installHandler;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static com.dalvara.chatandcall.simulation.MainMenuTest.NO_APP;
import static com.dalvara.chatandcall.simulation.MainMenuTest.STORE;
import static com.dalvara.chatandcall.simulation.MainMenuTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Incremented by the media info provider once for each sound the screen starts, so it counts
     * replies that played a sound.
     */
    int soundsPlayed;
    ActivityChat chat;

    @Before
    public void openChat() throws Exception {
        load("admob");
        // Robolectric needs media info for every data source. A 100 ms duration with no
        // preparation delay lets each player prepare and play, and the call also counts the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            soundsPlayed++;
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        chat = Robolectric.buildActivity(ActivityChat.class).setup().get();
    }

    /**
     * Finds numbered views by reflecting over R.id, so view("mesg", 3) looks up R.id.mesg3. A
     * missing id throws NoSuchFieldException and fails the test.
     */
    View view(String name, int n) throws Exception {
        return chat.findViewById(R.id.class.getField(name + n).getInt(null));
    }

    @Test
    public void eachMessageShowsItsBubbleThenTheRepliesWithASound() throws Exception {
        // For message n the click shows its sent bubble and hides its frame at once. The reply
        // stays hidden until 500 ms of looper time pass, then appears with one more sound, so the
        // count equals n after each round.
        for (int n = 1; n <= 15; n++) {
            view("mesg", n).performClick();
            assertEquals(View.VISIBLE, view("mdiscussion", n).getVisibility());
            assertEquals(View.GONE, view("Frame", n).getVisibility());
            assertEquals(View.GONE, view("fdiscussion", n).getVisibility());
            idleFor(500);
            assertEquals(View.VISIBLE, view("fdiscussion", n).getVisibility());
            assertEquals(n, soundsPlayed);
        }
    }

    @Test
    public void replayYesResetsTheChatWithAnInterstitialAndNoKeepsIt() throws Exception {
        // One message and its reply are shown first, so that replay has something to reset.
        chat.messageButton1.performClick();
        idleFor(500);
        chat.replayImage.performClick();
        // Answering no must keep the reply visible and the frame hidden.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, chat.femaleChatLayout1.getVisibility());
        assertEquals(View.GONE, chat.frameLayout1.getVisibility());

        chat.replayImage.performClick();
        // Answering yes shows an interstitial before the reset. After it, both bubbles of message
        // 1 are gone and its frame is back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertInterstitialShownThenReloaded();
        assertEquals(View.GONE, chat.maleChatLayout1.getVisibility());
        assertEquals(View.GONE, chat.femaleChatLayout1.getVisibility());
        assertEquals(View.VISIBLE, chat.frameLayout1.getVisibility());
    }

    @Test
    public void aboutOpensThePolicyOrToastsAndMailsTheDeveloper() throws Exception {
        chat.aboutImage.performClick();
        assertTrue(chat.aboutDialog.isShowing());
        View privacy = chat.aboutDialog.findViewById(R.id.about_privacy_poilicy);
        privacy.performClick();
        // With no app for https views the click only toasts. Once a handler is installed, the same
        // click starts the policy URL.
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        installHandler(chat, Intent.ACTION_VIEW, "https", null);
        privacy.performClick();
        assertEquals(chat.getString(R.string.privacy_policy), next(chat));

        View email = chat.aboutDialog.findViewById(R.id.feedback_email);
        email.performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        // The failed mail attempt started no activity.
        assertNull(shadowOf(chat).getNextStartedActivity());
        installHandler(chat, Intent.ACTION_SEND, null, "plain/text");
        email.performClick();
        // The mail goes out through a chooser. Its EXTRA_INTENT carries the single address from
        // R.string.Email, and the installed handler's plain/text type is the type the mail intent
        // is expected to use.
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{chat.getString(R.string.Email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNull("one mail screen opens", shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void callKeepsTheChatAndContactsClosesItBothWithAnInterstitial() throws Exception {
        // Call opens the wait-call screen and keeps the chat open, while contacts opens the
        // contact list and finishes the chat. Each is followed by an interstitial that is shown
        // and then reloaded.
        chat.callImage.performClick();
        assertEquals(ActivityWaitCall.class.getName(), next(chat));
        assertFalse(chat.isFinishing());
        assertInterstitialShownThenReloaded();

        chat.contactImage.performClick();
        assertEquals(ActivityContact.class.getName(), next(chat));
        assertTrue(chat.isFinishing());
        assertInterstitialShownThenReloaded();
    }

    @Test
    public void backIconClosesAndBackKeyClosesWithAnInterstitial() throws Exception {
        // The back icon finishes the chat without showing the interstitial, which is still loaded.
        // The back key on a second chat does show it.
        chat.backImage.performClick();
        assertTrue(chat.isFinishing());
        assertTrue(app().interstitialAd.isLoaded());

        ActivityChat other = Robolectric.buildActivity(ActivityChat.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertInterstitialShownThenReloaded();
    }

    @Test
    public void replyTenOpensTheStorePage() {
        // The tenth reply bubble is clickable and opens the app's store page.
        chat.femaleChatLayout10.performClick();
        assertEquals(STORE, next(chat));
    }
}
