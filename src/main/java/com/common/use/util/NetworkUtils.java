/*
 * Reads the active network from ConnectivityManager and sorts it into a NetworkType, whose text is
 * used for display. getNetworkType first checks that the network is connected, then its transport.
 * For a mobile network it maps the radio subtype to a generation in mobileType.
 */
package com.common.use.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The device's network state. */
public final class NetworkUtils {

    /**
     * NETWORK_NO means nothing is connected. NETWORK_UNKNOWN means connected, but over a transport
     * or subtype that is not recognised.
     */
    public enum NetworkType {
        NETWORK_ETHERNET("ETHERNET"),
        NETWORK_WIFI("WIFI"),
        NETWORK_5G("5G"),
        NETWORK_4G("4G"),
        NETWORK_3G("3G"),
        NETWORK_2G("2G"),
        NETWORK_UNKNOWN("UNKNOWN"),
        NETWORK_NO("NO NETWORK");

        private final String text;

        NetworkType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetworkInfo();
        // isWifiNet reaches the same answer by way of getNetworkType.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** True when the current network is Wi-Fi. */
    public static boolean isWifiNet() {
        return getNetworkType() == NetworkType.NETWORK_WIFI;
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeNetworkInfo();
        // A network that is present but not yet connected counts as no network.
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, which carries mobile traffic over Wi-Fi, is grouped with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            // UNKNOWN is listed explicitly; otherwise the default branch would report it as 3G.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetworkType.NETWORK_UNKNOWN;
            default:
                // Subtypes not named above, such as UMTS, HSPA and EVDO, fall through to 3G.
                return NetworkType.NETWORK_3G;
        }
    }

    /** The current network's name for display, e.g. "WIFI" or "4G". */
    public static String getNetText() {
        return getNetworkType().getText();
    }
}
