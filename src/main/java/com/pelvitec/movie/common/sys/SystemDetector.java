/*
 * Keeps one shared watcher of connectivity broadcasts and posts to the event bus only when the
 * network type differs from the last one seen. init registers a receiver once and records the
 * starting type, deInit removes it, and each broadcast hands the current type to onNetworkChanged.
 */
package com.pelvitec.movie.common.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.common.use.util.NetworkUtils;

import org.simple.eventbus.EventBus;

/**
 * Watches the network while the app runs and tells the screens of each change on the event bus,
 * with the new network type: "net_on_disconnected", "net_on_connected", then "net_wifi_connected"
 * or "net_mobile_connected".
 */
public class SystemDetector {

    private static final SystemDetector INSTANCE = new SystemDetector();

    private BroadcastReceiver receiver;

    private NetworkUtils.NetworkType lastType;

    public static SystemDetector getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // A second init, or one with a null context, does nothing, so only one receiver is ever
        // registered.
        if (receiver != null || context == null) {
            return;
        }
        // The type is recorded before registering, so a broadcast that reports the unchanged type
        // posts nothing.
        lastType = NetworkUtils.getNetworkType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onNetworkChanged(NetworkUtils.getNetworkType());
            }
        };
        // Registered on the application context, so the receiver does not depend on the calling
        // screen; deInit unregisters from that same context.
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void deInit(Context context) {
        if (receiver == null || context == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(receiver);
        // Clearing the receiver lets a later init register again.
        receiver = null;
    }

    void onNetworkChanged(NetworkUtils.NetworkType type) {
        // Repeated broadcasts of the same type post nothing. For example, a change from wifi to
        // mobile posts net_on_connected, then net_mobile_connected. Any type other than NETWORK_NO
        // and NETWORK_WIFI counts as mobile.
        if (type == lastType) {
            return;
        }
        lastType = type;
        if (type == NetworkUtils.NetworkType.NETWORK_NO) {
            EventBus.getDefault().post(type, "net_on_disconnected");
            return;
        }
        EventBus.getDefault().post(type, "net_on_connected");
        EventBus.getDefault().post(type, type == NetworkUtils.NetworkType.NETWORK_WIFI ? "net_wifi_connected" : "net_mobile_connected");
    }
}
