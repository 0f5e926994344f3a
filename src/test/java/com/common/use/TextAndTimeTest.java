/*
 * Checks the string, JSON, list, random-number and time helpers with fixed inputs and exact
 * expected outputs. Dates are built in the local time zone, so the formatted strings match
 * whatever zone the test runs in.
 */
package com.common.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.RandomUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/** String, list and number helpers, and the time formats the screens show. */
public class TextAndTimeTest {

    @Test
    public void stringHelpers() {
        // Null gives the empty string; with a second argument, an empty input gives that fallback
        // instead.
        assertEquals("", StringUtils.emptyString(null));
        assertEquals(" ", StringUtils.emptyString("", " "));
        assertEquals("a", StringUtils.emptyString("a", " "));
        assertTrue(StringUtils.isEmpty(null));
        // Whitespace alone does not count as empty.
        assertTrue(StringUtils.isNotEmpty(" "));
        assertTrue(StringUtils.equalsIgnoreCase("mainVideoList", "MAINVIDEOLIST"));
        assertFalse(StringUtils.equalsIgnoreCase(null, "a"));
        // Comparison works across CharSequence types, not only String.
        assertTrue(StringUtils.equals(new StringBuilder("ab"), "ab"));
        // The items are joined with commas and no spaces; an empty list gives "".
        assertEquals("1,2,3", StringUtils.listToString(Arrays.asList(1, 2, 3)));
        assertEquals("", StringUtils.listToString(Collections.emptyList()));
    }

    static class Bean {
        String name;
        int count = 2;
    }

    @Test
    public void jsonWritesNullsUnlessToldNotTo() {
        // Null fields are written by default; passing false leaves them out.
        assertEquals("{\"name\":null,\"count\":2}", GsonUtils.toJson(new Bean()));
        assertEquals("{\"count\":2}", GsonUtils.toJson(new Bean(), false));
        assertEquals(3, GsonUtils.fromJson("{\"count\":3}", Bean.class).count);
    }

    @Test
    public void listAndNumberHelpers() {
        assertTrue(ArrayUtils.isEmpty(null));
        // Indexes outside the list, both past its end and negative, count as having no item.
        assertTrue(ArrayUtils.hasNotItem(Arrays.asList("a", "b"), 2));
        assertTrue(ArrayUtils.hasNotItem(Arrays.asList("a", "b"), -1));
        assertFalse(ArrayUtils.hasNotItem(Arrays.asList("a", "b"), 1));
        for (int i = 0; i < 50; i++) {
            // The upper bound is exclusive, so 50 draws from (2, 5) stay in 2 to 4, and (0, 1) can
            // only give 0.
            int n = RandomUtils.nextInt(2, 5);
            assertTrue(n >= 2 && n < 5);
        }
        assertEquals(0, RandomUtils.nextInt(0, 1));
    }

    @Test
    public void timeFormats() {
        // 90,000 ms is 1 min 30 s; negative times show as zero; hours appear only when present and
        // are not padded, so 3,723,000 ms gives 1:02:03.
        assertEquals("01:30", TimeUtils.stringForTime(90_000));
        assertEquals("00:00", TimeUtils.stringForTime(-5));
        assertEquals("1:02:03", TimeUtils.stringForTime(3_723_000));
        // The play time always shows padded hours and adds milliseconds after a dot.
        assertEquals("01:02:03.004", TimeUtils.strToPlayTime(3_723_004));
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.FEBRUARY, 9, 7, 5, 3);
        assertEquals("2024-02-09", TimeUtils.getHLWTime(c.getTimeInMillis()));
        assertEquals("2024-02-09 07:05:03", TimeUtils.getHMSTime(c.getTimeInMillis()));
        // This helper takes seconds, not milliseconds.
        assertEquals("2024-02-09", TimeUtils.getTimeString(c.getTimeInMillis() / 1000));
        assertEquals("2024.02.09", TimeUtils.millis2String(c.getTimeInMillis(), new SimpleDateFormat("yyyy.MM.dd")));
    }

    @Test
    public void dateRules() {
        assertTrue(TimeUtils.isToday(System.currentTimeMillis()));
        assertFalse(TimeUtils.isToday(System.currentTimeMillis() - 24L * 3600 * 1000));
        // Time 0 is the epoch, never today.
        assertFalse(TimeUtils.isToday(0));
        assertTrue(TimeUtils.isLeapYear(2000));
        // Years divisible by 100 are leap years only when also divisible by 400: 2000 is, 1900 is
        // not.
        assertFalse(TimeUtils.isLeapYear(1900));
        assertTrue(TimeUtils.isLeapYear(2024));
        assertFalse(TimeUtils.isLeapYear(2023));
    }
}
