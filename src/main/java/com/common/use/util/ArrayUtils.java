package com.common.use.util;

import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /** True when the list has no item at {@code position} (null list or index out of range). */
    public static boolean hasNotItem(List<?> list, int position) {
        return list == null || position < 0 || position >= list.size();
    }
}
