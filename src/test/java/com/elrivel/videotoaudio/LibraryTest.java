/*
 * Unit checks on f from the play-services stats package, driven by the Robolectric clock, and on
 * the time and percentage formatting of AudioCutter, AlbumAdapter and DurationCalculator.
 */
package com.elrivel.videotoaudio;

import com.google.android.gms.common.stats.c;
import com.google.android.gms.common.stats.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static void after(long millis) {
        // Moves Robolectric's system clock, so code that reads it sees time pass without real
        // waiting.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void trackerDropsOldKeysAndHalvesTheThresholdUntilThereIsRoom() {
        // Keys go in at 0, 600, 1200, 1300 and 1400 ms on the shadow clock.
        f tracker = new f(3, 1000);
        tracker.a("a");
        after(600);
        tracker.a("b");
        after(600);
        tracker.a("c");
        after(100);
        tracker.a("d"); // full: "a", 1300 ms old, is past the threshold
        after(100);
        tracker.a("e"); // full, none past 1000 ms: at 500 ms "b" goes
        assertFalse(tracker.b("a"));
        assertFalse(tracker.b("b"));
        assertTrue(tracker.b("c"));
        assertFalse(tracker.b("c"));
        assertTrue(tracker.b("d"));
        assertTrue(tracker.b("e"));
        assertNotSame(c.a, c.b);
    }

    @Test
    public void timesAreFormattedAndPercentagesTakenInWholeSeconds() {
        // 3725000 ms is 1 h 2 min 5 s. Below an hour the hours field is left out, so 65000 ms
        // gives 01:05.
        assertEquals("1:02:05", AudioCutter.formatTime(3725000));
        assertEquals("01:05", AudioCutter.formatTime(65000));
        assertEquals("1:02:05", new AlbumAdapter(null, null).formatDuration(3725000));
        // 9999 ms shows as 00:09, so the partial second is cut, not rounded.
        assertEquals("00:09", new AlbumAdapter(null, null).formatDuration(9999));
        // 25 percent of 10500 ms would be 2625 ms; the expected 2000 is a whole number of seconds.
        assertEquals(2000, new DurationCalculator().toMilliseconds(25, 10500));
    }
}
