/*
 * Filters registry callbacks down to media renderers, mirrors them into the process-wide
 * ClingDeviceList and forwards each change to one DeviceListChangedListener. Callbacks run on the
 * thread that calls them; UpnpService moves them to the main thread.
 */
package com.syvorix.upnp.listener;

import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.ClingDeviceList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Keeps ClingDeviceList to the media renderers in the registry and tells the listener of each one
 * that comes or goes. Other devices are ignored.
 */
public class BrowseRegistryListener implements RegistryListener {

    private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private DeviceListChangedListener mOnDeviceListChangedListener;

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        // A device already in the list with the same UDN is skipped. UpnpService replays known
        // devices and the registry may report them again, but each is added only once.
        if (!MEDIA_RENDERER.equals(device.getType())
                || ClingDeviceList.getInstance().getClingDevice(device) != null) {
            return;
        }
        ClingDevice clingDevice = new ClingDevice(device);
        ClingDeviceList.getInstance().addDevice(clingDevice);
        // With no listener set, the list is still updated.
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // The lookup is by UDN. A device that was never added, such as a non-renderer, returns
        // null and is ignored.
        ClingDevice clingDevice = ClingDeviceList.getInstance().getClingDevice(device);
        if (clingDevice == null) {
            return;
        }
        ClingDeviceList.getInstance().removeDevice(clingDevice);
        if (mOnDeviceListChangedListener != null) {
            mOnDeviceListChangedListener.onDeviceRemoved(clingDevice);
        }
    }
}
