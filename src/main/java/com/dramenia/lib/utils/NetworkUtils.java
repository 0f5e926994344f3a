/*
 * Reports the active network as "none", "wifi" or "mobile", reading the connectivity service
 * through the app that FBApp holds; StringUtils.isNetworkAvailable treats anything but "none" as
 * online.
 */
package com.dramenia.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dramenia.lib.base.FBApp;

/** The kind of network the device is on: "wifi", "mobile" or "none". */
public class NetworkUtils {
    public static String getNetText() {
        ConnectivityManager manager = (ConnectivityManager) FBApp.getInstance().getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network, or one that is not yet connected all give "none".
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
