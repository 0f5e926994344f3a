/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: remembers, in the app's
 * preferences, which version a download URL was offered for.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.integration.AppManager;

public final class DataHelper {
    private static final String SP_NAME = "arms_download_url";

    private DataHelper() {
    }

    /**
     * Drops what was kept for the URL when it was offered for another version, and keeps the URL
     * for this one. Returns whether an older entry was dropped.
     */
    public static boolean deleteUrl(String version, String url) {
        SharedPreferences sp = AppManager.getAppManager().getApp()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(url, null);
        boolean stale = stored != null && !stored.equals(version);
        sp.edit().putString(url, version).apply();
        return stale;
    }
}
