/*
 * Keeps one selected renderer at a time and, on request, subscribes to its AVTransport and
 * RenderingControl services. Changing or clearing the selection first unsubscribes, so
 * registerAVTransport and registerRenderingControl must be called again for the new device.
 * AVTransport events become in-app broadcasts that PlayStatusService listens for; RenderingControl
 * events are only logged.
 */
package com.syvorix.upnp.service.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syvorix.upnp.AndroidUpnpMrg;
import com.syvorix.upnp.entity.ClingDevice;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.meta.Service;

import java.util.Map;

/**
 * Holds the selected renderer and the subscriptions to its services. A change of its transport
 * state is broadcast, from the main thread, with the matching AndroidUpnpMrg action.
 */
public class DeviceManager {

    private static final String TAG = DeviceManager.class.getSimpleName();
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ClingDevice mSelectedDevice;
    private Service mAVTransportService;
    private SubscriptionCallback mAVTransportSubscription;
    private Service mRenderingControlService;
    private SubscriptionCallback mRenderingControlSubscription;

    public ClingDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    public void setSelectedDevice(ClingDevice selectedDevice) {
        // Only a different device triggers cleanup. Selecting A twice keeps its subscriptions,
        // while going from A to B unmarks A and drops both subscriptions before B is marked.
        if (mSelectedDevice != null && mSelectedDevice != selectedDevice) {
            mSelectedDevice.setSelected(false);
            unregister();
        }
        mSelectedDevice = selectedDevice;
        if (selectedDevice != null) {
            selectedDevice.setSelected(true);
        }
    }

    public void cleanSelectedDevice() {
        // Same as selecting null: the old device is unmarked and unsubscribed, and no device is
        // marked.
        setSelectedDevice(null);
    }

    public void registerAVTransport(final Context context) {
        // A set subscription means the current device is already subscribed, so repeat calls add
        // nothing. With no selection, nothing happens.
        if (mSelectedDevice == null || mAVTransportSubscription != null) {
            return;
        }
        mAVTransportService = mSelectedDevice.getDevice().findService(AV_TRANSPORT);
        // If the renderer has no AVTransport service, the method returns with the subscription
        // still null, so a later call tries again.
        if (mAVTransportService == null) {
            return;
        }
        // The callback keeps the application context, so a short-lived caller is not held by the
        // subscription.
        final Context appContext = context.getApplicationContext();
        mAVTransportSubscription = new SubscriptionCallback() {
            @Override
            public void eventReceived(Map<String, Object> values) {
                // PLAYING maps to PLAY_ACTION, PAUSED_PLAYBACK to PAUSE_ACTION, STOPPED to
                // STOP_ACTION and TRANSITIONING to TRANSITIONING_ACTION. Any other value, or a
                // missing key, sends nothing.
                Object state = values.get("TransportState");
                String action = null;
                if ("PLAYING".equals(state)) {
                    action = AndroidUpnpMrg.PLAY_ACTION;
                } else if ("PAUSED_PLAYBACK".equals(state)) {
                    action = AndroidUpnpMrg.PAUSE_ACTION;
                } else if ("STOPPED".equals(state)) {
                    action = AndroidUpnpMrg.STOP_ACTION;
                } else if ("TRANSITIONING".equals(state)) {
                    action = AndroidUpnpMrg.TRANSITIONING_ACTION;
                }
                if (action != null) {
                    // events come from the network; they are passed on from the main thread
                    final Intent intent = new Intent(action).setPackage(appContext.getPackageName());
                    mMainHandler.post(() -> appContext.sendBroadcast(intent));
                }
            }
        };
        mAVTransportService.subscribe(mAVTransportSubscription);
    }

    public void registerRenderingControl(Context context) {
        if (mSelectedDevice == null || mRenderingControlSubscription != null) {
            return;
        }
        mRenderingControlService = mSelectedDevice.getDevice().findService(RENDERING_CONTROL);
        if (mRenderingControlService == null) {
            // If the renderer has no RenderingControl service, the method returns with the
            // subscription still null, so a later call tries again.
            return;
        }
        mRenderingControlSubscription = new SubscriptionCallback() {
            @Override
            public void eventReceived(Map<String, Object> values) {
                // These events are only logged; nothing else reacts to them.
                Log.i(TAG, "rendering control event: " + values);
            }
        };
        mRenderingControlService.subscribe(mRenderingControlSubscription);
    }

    private void unregister() {
        if (mAVTransportSubscription != null) {
            // Each subscription is removed from the service it was made on, then set to null so
            // the matching register method can subscribe again.
            mAVTransportService.unsubscribe(mAVTransportSubscription);
            mAVTransportSubscription = null;
        }
        if (mRenderingControlSubscription != null) {
            mRenderingControlService.unsubscribe(mRenderingControlSubscription);
            mRenderingControlSubscription = null;
        }
    }

    public void destroy() {
        // Same as clearing the selection: the device is unmarked and both subscriptions are
        // dropped.
        cleanSelectedDevice();
    }
}
