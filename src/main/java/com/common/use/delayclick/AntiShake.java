package com.common.use.delayclick;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated taps on the same target (a view id, say): {@link #check(Object)} answers true
 * for a tap that comes within {@link #CLICK_DELAY_TIME} of the last tap let through for it.
 */
public final class AntiShake {

    public static final long CLICK_DELAY_TIME = 1000L;

    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    private AntiShake() {
    }

    /**
     * @return true when the tap is a repeat and is to be ignored
     */
    public static synchronized boolean check(Object target) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(target);
        if (last != null && now - last < CLICK_DELAY_TIME) {
            return true;
        }
        LAST_CLICKS.put(target, now);
        return false;
    }
}
