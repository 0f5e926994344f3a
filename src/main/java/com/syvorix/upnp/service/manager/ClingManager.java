/*
 * A process-wide holder for the bound ClingUpnpService and the DeviceManager that UpnpService
 * installs on connection. Every method checks its field for null first, so calls made before the
 * service connects or after destroy return null or do nothing instead of throwing.
 * ClingPlayControl reads the selected device and the control point from here.
 */
package com.syvorix.upnp.service.manager;

import android.content.Context;

import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The running UPnP service and the device manager, shared by the control classes.
 */
public class ClingManager {

    private static ClingManager INSTANCE;

    private ClingUpnpService mUpnpService;
    private DeviceManager mDeviceManager;

    /**
     * The instance is created lazily on the first call. The method is synchronized so two threads
     * cannot create two instances; the fields themselves are not guarded.
     */
    public static synchronized ClingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingManager();
        }
        return INSTANCE;
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    /**
     * Returns null until setUpnpService has been given a service, and again after it is set to
     * null.
     */
    public Registry getRegistry() {
        return mUpnpService == null ? null : mUpnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return mUpnpService == null ? null : mUpnpService.getControlPoint();
    }

    public void searchDevices() {
        if (mUpnpService != null) {
            // Starts a new search through the control point. Renderers found this way reach the
            // registry listener that UpnpService attached.
            mUpnpService.getControlPoint().search();
        }
    }

    public ClingDevice getSelectedDevice() {
        return mDeviceManager == null ? null : mDeviceManager.getSelectedDevice();
    }

    public void setSelectedDevice(ClingDevice device) {
        if (mDeviceManager != null) {
            mDeviceManager.setSelectedDevice(device);
        }
    }

    public void cleanSelectedDevice() {
        if (mDeviceManager != null) {
            mDeviceManager.cleanSelectedDevice();
        }
    }

    public void registerAVTransport(Context context) {
        if (mDeviceManager != null) {
            mDeviceManager.registerAVTransport(context);
        }
    }

    public void registerRenderingControl(Context context) {
        if (mDeviceManager != null) {
            mDeviceManager.registerRenderingControl(context);
        }
    }

    /**
     * Subscriptions are dropped through the DeviceManager before both references are cleared. The
     * Android service binding itself is left to UpnpService.unbindService.
     */
    public void destroy() {
        if (mDeviceManager != null) {
            mDeviceManager.destroy();
        }
        mUpnpService = null;
        mDeviceManager = null;
    }
}
