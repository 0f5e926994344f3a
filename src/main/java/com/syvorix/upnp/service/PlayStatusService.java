/*
 * Listens for the transport broadcasts that DeviceManager sends and calls the matching
 * IDeviceListener method. mRegistered makes registerReceivers and unregister safe to repeat, so
 * they can be paired loosely with lifecycle calls. The application context is kept, so the
 * registration does not hold on to whatever activity created this object.
 */
package com.syvorix.upnp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.syvorix.upnp.AndroidUpnpMrg;
import com.syvorix.upnp.IDeviceListener;

/**
 * Passes the renderer's transport state broadcasts (see DeviceManager) to the device listener:
 * playing, paused and transitioning (loading). Stops are reported by the control calls that ask
 * for them.
 */
public class PlayStatusService {

    private final Context mContext;
    private IDeviceListener mDeviceListener;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the broadcast is dropped, not queued.
            if (mDeviceListener == null) {
                return;
            }
            String action = intent.getAction();
            if (AndroidUpnpMrg.PLAY_ACTION.equals(action)) {
                mDeviceListener.onPlaying();
            } else if (AndroidUpnpMrg.PAUSE_ACTION.equals(action)) {
                mDeviceListener.onPause();
            } else if (AndroidUpnpMrg.TRANSITIONING_ACTION.equals(action)) {
                mDeviceListener.playLoading();
            }
        }
    };

    public PlayStatusService(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setDeviceListener(IDeviceListener deviceListener) {
        mDeviceListener = deviceListener;
    }

    public void registerReceivers() {
        if (mRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(AndroidUpnpMrg.PLAY_ACTION);
        filter.addAction(AndroidUpnpMrg.PAUSE_ACTION);
        filter.addAction(AndroidUpnpMrg.TRANSITIONING_ACTION);
        // On Android 13 and later the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it. DeviceManager's intents are limited to this app's package
        // and still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        mRegistered = true;
    }

    public void unregister() {
        // unregisterReceiver throws for a receiver that is not registered, so the flag guards the
        // call. It is cleared first, which makes a second call a no-op.
        if (mRegistered) {
            mRegistered = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
