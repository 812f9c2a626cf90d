package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.idle;
import static com.dalvara.chatandcall.simulation.AppHarness.launchMain;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;

/**
 * The chat card's reward unlock, on each network that offers it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardUnlockTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return Arrays.asList(new Object[][]{{"admob"}, {"Unity"}, {"Applovin"}, {"Adcolony"}, {"Vungle"},
                {"Mopub"}, {"facebook"}});
    }

    public final String network;

    public RewardUnlockTest(String network) {
        this.network = network;
    }

    @Test
    public void watchingTheRewardUnlocksTheChatForOneVisit() throws Exception {
        load(network);
        ActivityMain main = launchMain();
        main.chatCard.performClick();
        assertTrue(main.chatRewardDialog.isShowing());
        main.chatRewardDialog.findViewById(R.id.watchVideo).performClick();
        idle();
        assertEquals(View.VISIBLE, main.chatRowIcon.getVisibility());
        assertEquals(View.GONE, main.chatLockedLayout.getVisibility());

        main.chatCard.performClick();
        assertEquals(ActivityChat.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.chatLockedLayout.getVisibility());
        assertEquals(View.GONE, main.chatRowIcon.getVisibility());
    }
}
