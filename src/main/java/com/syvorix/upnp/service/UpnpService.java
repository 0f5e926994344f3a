/*
 * Owns the binding to ClingUpnpService and one BrowseRegistryListener. On connection it puts the
 * service and a fresh DeviceManager into ClingManager, attaches the listener, replays the devices
 * already in the registry and starts a search. Renderer additions and removals arrive on whatever
 * thread the registry uses and are posted to the main looper before they reach the
 * IDeviceListener.
 */
package com.syvorix.upnp.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.syvorix.upnp.IDeviceListener;
import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.IDevice;
import com.syvorix.upnp.listener.BrowseRegistryListener;
import com.syvorix.upnp.listener.DeviceListChangedListener;
import com.syvorix.upnp.service.manager.ClingManager;
import com.syvorix.upnp.service.manager.DeviceManager;

import org.fourthline.cling.model.meta.Device;

/**
 * Searches the network for renderers: binds ClingUpnpService on the first search, then asks it to
 * search. Renderers that come or go reach the device listener on the main thread.
 */
public class UpnpService {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();
    private IDeviceListener mDeviceListener;
    private boolean mBound;

    private final ServiceConnection mUpnpServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works because ClingUpnpService returns its LocalBinder and runs in this
            // process.
            ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
            ClingManager clingManager = ClingManager.getInstance();
            clingManager.setUpnpService(upnpService);
            // A new DeviceManager starts with no selection, so after a reconnect a renderer has to
            // be selected again.
            clingManager.setDeviceManager(new DeviceManager());
            // The listener is attached before the replay, so a renderer that arrives in between is
            // not missed. A device seen both ways is added once, thanks to the listener's UDN
            // check.
            clingManager.getRegistry().addListener(mBrowseRegistryListener);
            // renderers the service already knows are reported too
            for (Device device : clingManager.getRegistry().getDevices()) {
                mBrowseRegistryListener.deviceAdded(clingManager.getRegistry(), device);
            }
            clingManager.searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // With the service cleared, ClingManager returns null, so control calls fail with "no
            // device selected" until the next connection.
            ClingManager.getInstance().setUpnpService(null);
        }
    };

    public UpnpService(Context context) {
        mContext = context.getApplicationContext();
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(final IDevice device) {
                // mDeviceListener is read when the posted task runs, so whichever listener is set
                // at that moment gets the device. The cast holds because BrowseRegistryListener
                // only passes ClingDevice.
                mMainHandler.post(() -> {
                    if (mDeviceListener != null) {
                        mDeviceListener.addDevice((ClingDevice) device);
                    }
                });
            }

            @Override
            public void onDeviceRemoved(final IDevice device) {
                mMainHandler.post(() -> {
                    if (mDeviceListener != null) {
                        mDeviceListener.removeDevice((ClingDevice) device);
                    }
                });
            }
        });
    }

    public void startSearchService() {
        // Once bound, a call only repeats the search. If the connection has not arrived yet,
        // ClingManager has no service and the search does nothing.
        if (mBound) {
            ClingManager.getInstance().searchDevices();
            return;
        }
        // mBound takes bindService's result, so a failed bind leaves it false and the next call
        // tries again.
        mBound = mContext.bindService(new Intent(mContext, ClingUpnpService.class), mUpnpServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        if (mBound) {
            // The flag is cleared first, so repeat calls return without calling unbindService
            // again.
            mBound = false;
            mContext.unbindService(mUpnpServiceConnection);
        }
    }

    public void setDeviceListener(IDeviceListener deviceListener) {
        mDeviceListener = deviceListener;
    }
}
