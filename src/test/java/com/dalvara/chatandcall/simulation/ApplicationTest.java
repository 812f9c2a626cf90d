package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.app;
import static com.dalvara.chatandcall.simulation.AppHarness.configUrl;
import static com.dalvara.chatandcall.simulation.AppHarness.idle;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.dalvara.chatandcall.simulation.Applications.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

import ads.config.AdConfig2;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void servedConfigSetsTheNetworkTheIdsAndLoaded() throws Exception {
        MyApplication app = load("Vungle");
        assertTrue(AdConfig2.loaded);
        assertEquals("Vungle", app.adNetwork);
        assertEquals("vungle-app-local", app.vungleAppId);
        assertEquals("vungle-mrec-local", app.vungleMrecId);
        assertEquals("adcolony-zone-local", app.adcolonyZoneId);
        assertEquals("mopub-reward-local", app.mopubRewardedId);
        assertTrue(app.unityTestMode);
    }

    /** Reads a config from the URL and returns whether it was applied. */
    static boolean reloadFrom(String url) throws Exception {
        AdConfig2.configUrl = url;
        AdConfig2.loaded = false;
        try {
            app().reloadConfig();
            Thread.sleep(3 * AdConfig2.timeoutMillis);
            idle();
        } finally {
            AdConfig2.configUrl = AppHarness.NO_CONFIG_URL;
        }
        return AdConfig2.loaded;
    }

    @Test
    public void aSilentServerOrABrokenConfigLeavesTheDefaults() throws Exception {
        int timeout = AdConfig2.timeoutMillis;
        AdConfig2.timeoutMillis = 300;
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            assertFalse(reloadFrom("http://127.0.0.1:" + silent.getLocalPort() + "/chatandcallsimulation.json"));
            assertFalse(reloadFrom(configUrl().replace("chatandcallsimulation.json", "missing.json")));
        } finally {
            AdConfig2.timeoutMillis = timeout;
        }
        assertEquals("", app().adNetwork);
        assertEquals("", app().unityGameId);
    }

    @Test
    public void waitCallShowsTheContactItWasGiven() {
        ActivityWaitCall fifth = Robolectric.buildActivity(ActivityWaitCall.class,
                new Intent(app(), ActivityWaitCall.class).putExtra(ActivityWaitCall.EXTRA_CONTACT, 4)).setup().get();
        assertEquals(R.drawable.contact5, shadowOf(fifth.contactImage.getDrawable()).getCreatedFromResId());
        ActivityWaitCall first = Robolectric.buildActivity(ActivityWaitCall.class).setup().get();
        assertEquals(R.drawable.contact1, shadowOf(first.contactImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoAndSettingsScreensOpenTheirLayouts() {
        ActivityWaitVideo video = Robolectric.buildActivity(ActivityWaitVideo.class).setup().get();
        assertEquals(1, ((ViewGroup) video.findViewById(android.R.id.content)).getChildCount());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals(1, ((ViewGroup) settings.findViewById(android.R.id.content)).getChildCount());
    }
}
