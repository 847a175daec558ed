/*
 * Runs the app under Robolectric as a single JUnit method and records what it shows. It starts
 * ApiStubServer, points the app at it through the system property api.base.url, and builds the
 * activity named by start.activity. After letting it run, it prints the window's texts and saves a
 * PNG of the window. The order matters: the property is set before the activity is built, and the
 * window is drawn only after the looper has run.
 */
package com.solrinor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solrinor.shoppingguide.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app under Robolectric against the API stand-in,
 * prints the texts on screen and writes a PNG of the window to target/start-<Activity>.png.
 * -Dstart.activity names another activity (DdqActivity, XbtjActivity) than IndexActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // With the choreographer paused, frame callbacks follow the clock that idleFor advances
        // below.
        ShadowChoreographer.setPaused(true);
        ApiStubServer server = ApiStubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        String name = System.getProperty("start.activity", "IndexActivity");
        // A bare simple name gets the app's activity package; a name containing a dot is used as
        // it is.
        if (!name.contains(".")) {
            name = "com.solrinor.shoppingguide.ui.activity." + name;
        }
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
        // 60 rounds of 50 ms give 3 s of looper time and about 1.5 s of real sleep for background
        // responses to arrive.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows: " + AppTestBase.texts(window));
        // The window size comes from the config qualifiers, 360 × 640 dp at hdpi, and NATIVE
        // graphics mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream fails if the target
        // directory does not exist.
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to " + png.getPath());
        server.stop();
    }
}
