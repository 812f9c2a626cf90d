/*
 * Tests the contact list and the counter screen after an admob config is loaded. Each contact
 * starts the incoming-call screen with its index. Each counter slot starts a countdown of its own
 * length, stops any other slot, and at zero places a call. AdConfig2.loaded decides whether that
 * call goes to the first contact or to a random one.
 */
package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.assertInterstitialShownThenReloaded;
import static com.dalvara.chatandcall.simulation.AppHarness.idleFor;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.config.AdConfig2;

@RunWith(RobolectricTestRunner.class)
public class ContactAndCounterTest {

    @Before
    public void loadConfig() throws Exception {
        load("admob");
    }

    @Test
    public void eachContactCallsWithItsIndexThenShowsAnInterstitial() throws Exception {
        ActivityContact contacts = Robolectric.buildActivity(ActivityContact.class).setup().get();
        // The field call_contactN maps to extra N-1, so call_contact1 sends 0. That is the index
        // ActivityWaitCall uses into CONTACT_PICTURES, and every click also shows an interstitial.
        for (int n = 1; n <= 6; n++) {
            contacts.findViewById(R.id.class.getField("call_contact" + n).getInt(null)).performClick();
            Intent call = shadowOf(contacts).getNextStartedActivity();
            assertEquals(ActivityWaitCall.class.getName(), call.getComponent().getClassName());
            assertEquals(n - 1, call.getIntExtra(ActivityWaitCall.EXTRA_CONTACT, -1));
            assertInterstitialShownThenReloaded();
        }
    }

    @Test
    public void slotCountsDownStopsTheOthersAndCallsTheFirstContactAtZero() {
        // With loaded false the counter is expected to call contact 0, as the asserts at the end
        // check. The last test shows the random choice that a loaded config gives.
        AdConfig2.loaded = false;
        AcitvityCounter counter = Robolectric.buildActivity(AcitvityCounter.class).setup().get();
        // Starting slot 2 and then slot 1 must stop slot 2: its text hides and its call icon
        // returns, while slot 1 shows its text and cancel icon.
        counter.counterLayout2.performClick();
        assertInterstitialShownThenReloaded();
        counter.counterLayout1.performClick();
        assertInterstitialShownThenReloaded();
        assertEquals(View.GONE, counter.counterText2.getVisibility());
        assertEquals(View.VISIBLE, counter.callIcon2.getVisibility());
        assertEquals(View.VISIBLE, counter.counterText1.getVisibility());
        assertEquals(View.VISIBLE, counter.cancelIcon1.getVisibility());
        assertEquals(View.GONE, counter.callIcon1.getVisibility());
        // After 2.1 s of slot 1's 10 s count, 7.9 s remain, and the text shows 00:07.
        idleFor(2100);
        assertEquals("00:07", counter.counterText1.getText().toString());

        counter.cancelIcon1.performClick();
        assertEquals(View.GONE, counter.counterText1.getVisibility());
        // After cancel, a full 10 s passes and no call is started.
        idleFor(10000);
        assertEquals(null, shadowOf(counter).getNextStartedActivity());

        counter.counterLayout1.performClick();
        // 10.5 s covers the whole 10 s count. At zero the screen toasts, restores the call icon
        // and starts the incoming call with contact 0.
        idleFor(10500);
        assertEquals("Calling start", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, counter.callIcon1.getVisibility());
        Intent call = shadowOf(counter).getNextStartedActivity();
        assertEquals(ActivityWaitCall.class.getName(), call.getComponent().getClassName());
        assertEquals(0, call.getIntExtra(ActivityWaitCall.EXTRA_CONTACT, -1));
    }

    @Test
    public void eachSlotCountsItsLabelsDuration() {
        AcitvityCounter counter = Robolectric.buildActivity(AcitvityCounter.class).setup().get();
        View[] slots = {counter.counterLayout1, counter.counterLayout2, counter.counterLayout3, counter.counterLayout4};
        // Expected durations for slots 1 to 4: 10 s, 30 s, 1 min and 5 min.
        int[] millis = {10000, 30000, 60000, 300000};
        for (int i = 0; i < slots.length; i++) {
            slots[i].performClick();
            assertEquals(millis[i], counter.durationMillis);
        }
    }

    @Test
    public void withALoadedConfigTheCallGoesToARandomContact() {
        AcitvityCounter counter = Robolectric.buildActivity(AcitvityCounter.class).setup().get();
        int contact = 0;
        // A single round may pick contact 0 by chance, so up to 20 rounds run until a non-zero
        // index appears.
        for (int tries = 0; tries < 20 && contact == 0; tries++) {
            counter.counterLayout1.performClick();
            idleFor(10500);
            contact = shadowOf(counter).getNextStartedActivity().getIntExtra(ActivityWaitCall.EXTRA_CONTACT, -1);
        }
        assertNotEquals(0, contact);
    }
}
