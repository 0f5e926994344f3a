/*
 * Wraps one SharedPreferences file, opened in private mode through the application from
 * Utils.getApp(). getInstance builds a new wrapper on every call, but Android hands back the same
 * preferences object for a name within a process, so all wrappers for one name see the same data.
 * Each put commits with apply, so a read right after it sees the new value while the disk write
 * may still be running.
 */
package com.common.use.util;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences by file name; {@link #getInstance()} uses the file "spUtils". */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        // A key stored as "" and a missing key both give "".
        return sp.getString(key, "");
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
}
