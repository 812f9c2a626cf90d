/*
 * Starts the app under Robolectric on a 360x640dp xhdpi screen and reloads its config. It then
 * builds and shows ActivityMain, prints what it shows and saves the drawn screen. The steps must
 * run in this order: config URL, reload, wait for the load, build the activity, idle, print, draw.
 */
package com.dalvara.chatandcall.simulation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalvara.chatandcall.simulation.Applications.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ads.config.AdConfig2;

/**
 * The README's start: Robolectric hosts the app as Android would. MyApplication comes from the
 * manifest and reads the config from the URL in the system property config.url, then the
 * launcher activity ActivityMain is started; what it shows is printed and drawn to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // If the property is not set, the current configUrl is kept.
        AdConfig2.configUrl = System.getProperty("config.url", AdConfig2.configUrl);
        app.reloadConfig();
        // Polls at most 100 times at 50 ms each, about 5 s in all, and idles the main looper each
        // round so work posted to the main thread can run. If the config never loads, the test
        // goes on anyway and prints false below.
        for (int i = 0; i < 100 && !AdConfig2.loaded; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().visible().get();
        // Runs work posted while the activity started, so the printed states reflect it.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Config read from " + AdConfig2.configUrl + ": " + AdConfig2.loaded);
        System.out.println("Network from the config: " + app.adNetwork);
        // A card counts as locked only when its locked layout is VISIBLE; GONE or INVISIBLE prints
        // unlocked.
        System.out.println("Chat card: " + (main.chatLockedLayout.getVisibility() == View.VISIBLE ? "locked" : "unlocked"));
        System.out.println("Video card: " + (main.videoLockedLayout.getVisibility() == View.VISIBLE ? "locked" : "unlocked"));
        // The null check comes first because consentDialog may never have been created.
        System.out.println("Consent dialog shown: " + (main.consentDialog != null && main.consentDialog.isShowing()));

        View screen = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which is why the activity was made
        // visible. At xhdpi, 360x640dp gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Fails with FileNotFoundException if the target directory does not exist under the
        // working directory; try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
