/*
 * Checks how the application loads its config, plus two simple screens, under Robolectric.
 * AppHarness.load serves the stub config with a chosen network and waits for it to be applied, so
 * each test can read the fields that MyApplication.applyConfig set. A failing fetch is covered two
 * ways: a socket that never answers, and a served body that does not parse. The screen tests build
 * activities directly and inspect their views.
 */
package com.dalvara.chatandcall.simulation;

import static com.dalvara.chatandcall.simulation.AppHarness.app;
import static com.dalvara.chatandcall.simulation.AppHarness.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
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
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import ads.config.AdConfig2;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void servedConfigSetsTheNetworkTheIdsAndLoaded() throws Exception {
        // load returns only once AdConfig2.loaded is true, so every field below was applied on the
        // main thread before these asserts run. The network comes from the name served, and the
        // ids come from the stub file.
        MyApplication app = load("Vungle");
        assertTrue(AdConfig2.loaded);
        assertEquals("Vungle", app.adNetwork);
        assertEquals("vungle-app-local", app.vungleAppId);
        assertEquals("vungle-mrec-local", app.vungleMrecId);
        assertEquals("adcolony-zone-local", app.adcolonyZoneId);
        assertEquals("mopub-reward-local", app.mopubRewardedId);
        assertTrue(app.unityTestMode);
    }

    @Test
    public void aSilentServerTimesOut() throws Exception {
        // timeoutMillis is a shared static, so its old value is kept here and restored in finally.
        // At 300 ms the fetch fails well inside the five-second wait below.
        int timeout = AdConfig2.timeoutMillis;
        AdConfig2.timeoutMillis = 300;
        // With a backlog of 1 on loopback the connect succeeds, but no byte ever comes back, so
        // the read is what times out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/chatandcallsimulation.json";
            // A blocked read ignores interrupts, so the fetch runs on its own thread and the test
            // waits for it five seconds at most.
            FutureTask<String> fetch = new FutureTask<>(() -> MyApplication.fetchConfig(url));
            Thread fetcher = new Thread(fetch);
            fetcher.setDaemon(true);
            fetcher.start();
            ExecutionException failed = assertThrows(ExecutionException.class, () -> fetch.get(5, TimeUnit.SECONDS));
            // The cause is the fetch's own exception. If the five-second wait ran out instead, get
            // would throw TimeoutException, not ExecutionException.
            assertTrue(failed.getCause() instanceof SocketTimeoutException);
        } finally {
            AdConfig2.timeoutMillis = timeout;
        }
    }

    @Test
    public void aBrokenConfigLeavesTheDefaults() throws Exception {
        // A quote as the network name leaves the served config malformed JSON.
        MyApplication app = load("\"");
        // The parse threw before anything was posted to the main thread, so applyConfig never ran.
        // The wait in load gave up after five seconds, and each field keeps its empty default in
        // the fresh application Robolectric gives every test.
        assertFalse(AdConfig2.loaded);
        assertEquals("", app.adNetwork);
        assertEquals("", app.unityGameId);
    }

    @Test
    public void waitCallShowsTheContactItWasGiven() {
        // Extra 4 selects CONTACT_PICTURES[4], which is contact5. The second activity has no
        // extra, so it falls back to index 0, which is contact1.
        ActivityWaitCall fifth = Robolectric.buildActivity(ActivityWaitCall.class,
                new Intent(app(), ActivityWaitCall.class).putExtra(ActivityWaitCall.EXTRA_CONTACT, 4)).setup().get();
        assertEquals(R.drawable.contact5, shadowOf(fifth.contactImage.getDrawable()).getCreatedFromResId());
        ActivityWaitCall first = Robolectric.buildActivity(ActivityWaitCall.class).setup().get();
        assertEquals(R.drawable.contact1, shadowOf(first.contactImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoAndSettingsScreensOpenTheirLayouts() {
        ActivityWaitVideo video = Robolectric.buildActivity(ActivityWaitVideo.class).setup().get();
        // One child under the content frame shows that setContentView inflated the screen's
        // layout.
        assertEquals(1, ((ViewGroup) video.findViewById(android.R.id.content)).getChildCount());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals(1, ((ViewGroup) settings.findViewById(android.R.id.content)).getChildCount());
    }
}
