/*
 * Checks that the splash screen finishes after three seconds of looper time and starts AlarmClock.
 * With no saved preferences or alarms, AlarmClock shows its clock, the empty-list view and the
 * drawer button.
 */
package com.bralenia.smile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashHandsOverToMainScreen() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        // Three seconds of main-looper time covers the splash delay, after which the application's
        // queue holds the AlarmClock intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmClock.class.getName(), next.getComponent().getClassName());

        AlarmClock clock = Robolectric.buildActivity(AlarmClock.class, next).setup().get();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.clock_layout).getVisibility());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.alarms_list_empty).getVisibility());
        assertTrue(clock.findViewById(R.id.opendrawer).isShown());
    }
}
