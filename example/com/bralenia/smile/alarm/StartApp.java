package com.bralenia.smile.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts Smile Time under Robolectric, which plays Android. This class does the host's part only:
 * it launches Splash, lets its hand-over run, starts the AlarmClock that Splash asked for, and
 * renders that window to a PNG whose path it prints.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        // Runs whatever Splash queued on the main looper within 3 simulated seconds, so its
        // request to open the next screen gets recorded.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Robolectric records a started activity without launching it, so this returns the intent
        // Splash sent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The host starts AlarmClock itself, passing Splash's intent so its extras arrive.
        AlarmClock clock = Robolectric.buildActivity(AlarmClock.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        View root = clock.getWindow().getDecorView();
        // Uses the decor view's size after setup; NATIVE graphics mode makes draw() produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/smile-time-main.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Smile Time's main screen: " + png);
    }
}
