package com.dalvara.chatandcall.simulation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.dalvara.chatandcall.simulation.Applications.MyApplication;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import ads.config.AdConfig2;

/**
 * Test helper: serves stubs/config on 127.0.0.1 as the README's start does, with NetworkAds set to
 * the network a test asks for, and lets the app read it.
 */
public final class AppHarness {

    /**
     * Where the app looks for its config between loads: a closed local port, so that apps the
     * next tests create read nothing. The first app of a run starts before any test sets this and
     * tries the code's own default URL, whose reserved host name does not resolve.
     */
    static final String NO_CONFIG_URL = "http://127.0.0.1:1/chatandcallsimulation.json";

    static HttpServer server;
    static volatile String servedNetwork = "admob";

    static String configUrl() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                Path file = Paths.get("stubs/config", exchange.getRequestURI().getPath());
                if (!Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replaceFirst(
                        "\"NetworkAds\": \"[^\"]*\"", "\"NetworkAds\": \"" + servedNetwork + "\"");
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/chatandcallsimulation.json";
    }

    static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Serves the config with that network, lets the app reload it and waits until it is applied.
     * Consent is given, so the consent dialog stays away.
     */
    static MyApplication load(String network) throws Exception {
        ConsentInformation.getInstance(app()).setConsentStatus(ConsentStatus.PERSONALIZED);
        servedNetwork = network;
        AdConfig2.configUrl = configUrl();
        AdConfig2.loaded = false;
        try {
            app().reloadConfig();
            waitFor(() -> AdConfig2.loaded);
        } finally {
            AdConfig2.configUrl = NO_CONFIG_URL;
        }
        return app();
    }

    interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.holds(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Runs the main looper's tasks one at a time (a dialog button's click is one of them) until the
     * app's own interstitial is shown, which uses it up, then runs the rest and checks that the
     * app's own listener loaded the next one.
     */
    static void assertInterstitialShownThenReloaded() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (app().interstitialAd.isLoaded() && !looper.isIdle()) {
            looper.runOneTask();
        }
        assertFalse("an interstitial was shown", app().interstitialAd.isLoaded());
        idle();
        assertTrue("the next interstitial was loaded", app().interstitialAd.isLoaded());
    }

    /** Starts the main menu and drops its camera permission request from the started activities. */
    static ActivityMain launchMain() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Installs another app that takes the action for the scheme or MIME type. */
    static void installHandler(Activity activity, String action, String scheme, String mimeType) throws Exception {
        ComponentName handler = new ComponentName("other.app", "other.app.Handler" + action + scheme + mimeType);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory("android.intent.category.DEFAULT");
        if (scheme != null) filter.addDataScheme(scheme);
        if (mimeType != null) filter.addDataType(mimeType);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }
}
