package com.syvorix.upnp.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found on the network, and whether the user chose it.
 */
public class ClingDevice implements IDevice<Device> {

    private final Device mDevice;
    private boolean isSelected;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    /** True when the renderer offers AVTransport, the service that casting plays through. */
    public boolean isProtocolSupport() {
        return mDevice.findService("urn:schemas-upnp-org:service:AVTransport:1") != null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
