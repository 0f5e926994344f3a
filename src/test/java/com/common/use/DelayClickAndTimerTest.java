/*
 * Drives the main looper's virtual clock through Robolectric to check, with exact times, how
 * HOnClickListener and AntiShake drop repeated clicks and how TimerHandler ticks, stops on cancel
 * and finishes.
 */
package com.common.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.common.use.delayclick.AntiShake;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.TimerHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Repeated clicks are dropped within the interval; the timer ticks, counts and finishes. */
@RunWith(RobolectricTestRunner.class)
public class DelayClickAndTimerTest {

    /**
     * Moves the main looper's clock forward and runs the tasks that fall due;
     * SystemClock.uptimeMillis moves with it.
     */
    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void clickListenerPassesFirstClickAndDropsRepeatsWithinItsInterval() {
        // An array, so the anonymous listener can change the count.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        advance(999);
        view.performClick();
        assertEquals(1, clicks[0]);
        // At exactly 1000 ms after the first click the interval has passed, so this click counts.
        advance(1);
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void antiShakeFlagsRepeatsPerTarget() {
        // The first check of a target is not a repeat; a second check at once is; another target
        // is independent.
        assertFalse(AntiShake.check(101));
        assertTrue(AntiShake.check(101));
        assertFalse(AntiShake.check(102));
        advance(AntiShake.CLICK_DELAY_TIME);
        assertFalse(AntiShake.check(101));
    }

    @Test
    public void timerTicksWithElapsedCountThenFinishes() {
        List<String> events = new ArrayList<>();
        TimerHandler timer = new TimerHandler(3, 1000L);
        timer.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int elapsed) {
                events.add("tick" + elapsed + "@" + SystemClock.uptimeMillis());
            }

            @Override
            public void autoFinish() {
                events.add("finish@" + SystemClock.uptimeMillis());
            }
        });
        long start = SystemClock.uptimeMillis();
        // The first tick comes after the 500 ms delay and the next after every 1000 ms. After
        // three ticks (elapsed 0, 1, 2) autoFinish follows one interval after the last tick, at
        // 3500 ms.
        timer.startTime(500);
        advance(10_000);
        assertEquals(List.of("tick0@" + (start + 500), "tick1@" + (start + 1500),
                "tick2@" + (start + 2500), "finish@" + (start + 3500)), events);
    }

    @Test
    public void cancelledTimerStopsSilentlyAndExecFinishEndsAtOnce() {
        List<String> events = new ArrayList<>();
        // With a count this large, only the cancel can stop the ticks within the test.
        TimerHandler timer = new TimerHandler(Integer.MAX_VALUE, 100L);
        timer.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int elapsed) {
                events.add("tick" + elapsed);
                // A cancel from inside a tick stops further ticks and suppresses autoFinish.
                if (elapsed == 1) timer.cancelTime();
            }

            @Override
            public void autoFinish() {
                events.add("finish");
            }
        });
        timer.startTime();
        advance(1000);
        assertEquals(List.of("tick0", "tick1"), events);
        // execFinish calls autoFinish at once, even after a cancel.
        timer.execFinish();
        assertEquals(List.of("tick0", "tick1", "finish"), events);
    }
}
