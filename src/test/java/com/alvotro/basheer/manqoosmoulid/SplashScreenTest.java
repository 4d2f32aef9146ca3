/*
 * Robolectric tests for SplashScreen: its four views animate, its timer thread or skip button
 * starts MainActivity, and pausing finishes it. Each test can end the timer early through
 * endTimer, then reads the single started intent from the shadow activity.
 */
package com.alvotro.basheer.manqoosmoulid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
    SplashScreen splash = controller.get();

    Intent next() {
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Interrupting the thread and waiting for it to exit ends the timer without the real delay;
     * idling the main looper then runs any work it posted.
     */
    Intent endTimer() {
        splash.timerThread.interrupt();
        while (splash.timerThread.isAlive()) Thread.onSpinWait();
        shadowOf(splash.getMainLooper()).idle();
        return next();
    }

    @Test
    public void showsAndAnimates() {
        endTimer();
        for (int id : new int[] {R.id.p, R.id.texthead, R.id.weblink, R.id.splashskip}) {
            // The skip button animates for 500 ms, the other views for 2000.
            assertEquals(id == R.id.splashskip ? 500 : 2000, shadowOf(splash.<View>findViewById(id)).getAnimations().get(0).getDuration());
        }
    }

    @Test
    public void timerOpensMain() throws Exception {
        splash.timerThread.join(500);
        assertNull(next());
        assertEquals(MainActivity.class, shadowOf(endTimer()).getIntentClass());
    }

    @Test
    public void skipOpensMainOnce() {
        splash.findViewById(R.id.splashskip).performClick();
        assertEquals(MainActivity.class, shadowOf(next()).getIntentClass());
        // After a skip, ending the timer must start nothing more.
        assertNull(endTimer());
    }

    @Test
    public void pauseFinishes() {
        assertTrue(controller.pause().get().isFinishing());
        assertNull(endTimer());
    }
}
