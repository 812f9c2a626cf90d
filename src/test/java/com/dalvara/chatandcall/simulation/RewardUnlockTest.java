/*
 * Runs one case per row of networks(). Each case calls load with the network before launchMain,
 * clicks the chat or video card of the launched ActivityMain, then clicks the watchVideo button in
 * that card's reward dialog. After idle it checks that only the card that was clicked is unlocked.
 * The chat flag picks which member of each chat and video field pair is used.
 */
package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.idle;
import static com.dalvara.chatandcall.simulation.AppHarness.launchMain;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;

/**
 * The reward unlock of the card that asked for it, on each network that offers it: the chat card
 * everywhere, and the video card on Adcolony, where one listener serves both cards.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardUnlockTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1}")
    public static Collection<Object[]> networks() {
        // There are eight rows, and Adcolony appears twice, once per card; the name pattern labels
        // a case as, for example, "Adcolony video".
        return Arrays.asList(new Object[][]{{"admob", "chat"}, {"Unity", "chat"}, {"Applovin", "chat"},
                {"Adcolony", "chat"}, {"Vungle", "chat"}, {"Mopub", "chat"}, {"facebook", "chat"},
                {"Adcolony", "video"}});
    }

    public final String network;
    public final boolean chat;

    public RewardUnlockTest(String network, String card) {
        this.network = network;
        // Any card string other than "chat" selects the video card; for example "video" gives
        // false.
        this.chat = card.equals("chat");
    }

    @Test
    public void watchingTheRewardUnlocksTheCardThatAskedForIt() throws Exception {
        load(network);
        ActivityMain main = launchMain();
        (chat ? main.chatCard : main.videoCard).performClick();
        AlertDialog rewardDialog = chat ? main.chatRewardDialog : main.videoRewardDialog;
        // The dialog must be showing before its watchVideo button is looked up and clicked.
        assertTrue(rewardDialog.isShowing());
        rewardDialog.findViewById(R.id.watchVideo).performClick();
        idle();
        assertEquals(View.VISIBLE, (chat ? main.chatRowIcon : main.videoRowIcon).getVisibility());
        assertEquals(View.GONE, (chat ? main.chatLockedLayout : main.videoLockedLayout).getVisibility());
        // The other card's locked layout must stay visible, so unlocking both cards fails the
        // test. For example, with chat false the checks are videoRowIcon VISIBLE,
        // videoLockedLayout GONE and chatLockedLayout VISIBLE.
        assertEquals(View.VISIBLE, (chat ? main.videoLockedLayout : main.chatLockedLayout).getVisibility());
    }
}
