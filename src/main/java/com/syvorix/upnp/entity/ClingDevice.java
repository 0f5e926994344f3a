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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
