/*
 * Notified when a renderer joins or leaves the device list.
 */
package com.syvorix.upnp.listener;

import com.syvorix.upnp.entity.IDevice;

public interface DeviceListChangedListener {

    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
