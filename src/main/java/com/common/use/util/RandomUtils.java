package com.common.use.util;

import java.util.Random;

/** Random numbers. */
public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A random int from {@code startInclusive} up to but not including {@code endExclusive}. */
    public static int nextInt(int startInclusive, int endExclusive) {
        if (endExclusive <= startInclusive) return startInclusive;
        return startInclusive + RANDOM.nextInt(endExclusive - startInclusive);
    }
}
