/*
 * Tests the splash screen against real time, because it starts the next screen from its own timer
 * thread rather than from the main looper Robolectric drives. awaitStarted is shared with
 * Launcher, which waits the same way for the first screen change.
 */
package com.fenbenix.freemovie.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** Polls in real time for the activity that a screen's own timer thread starts. */
    static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
        // Checks every 50 ms until the deadline; because getNextStartedActivity consumes the
        // intent, the first one found is returned.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("nothing started within " + millis + " ms");
    }

    @Test
    public void opensExitAfterThreeSecondsAndFinishesWhileBackDoesNothing() throws Exception {
        long start = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent started = awaitStarted(splash, 6000);
        // Reaching Exit less than 3 s after creation fails, which pins the delay's lower bound.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(Exit.class.getName(), started.getComponent().getClassName());
        // A short real-time wait gives the timer thread time to finish the splash after starting
        // Exit.
        Thread.sleep(200);
        assertTrue(splash.isFinishing());
    }
}
