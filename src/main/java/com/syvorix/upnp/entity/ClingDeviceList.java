package com.syvorix.upnp.entity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The renderers found so far, in the order they were found.
 */
public class ClingDeviceList {

    private static ClingDeviceList INSTANCE;

    private final List<ClingDevice> mClingDeviceList = new ArrayList<>();

    public static synchronized ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    public synchronized void addDevice(ClingDevice device) {
        mClingDeviceList.add(device);
    }

    public synchronized void removeDevice(ClingDevice device) {
        mClingDeviceList.remove(device);
    }

    /** The entry of a renderer, or null when it is not in the list. */
    public synchronized ClingDevice getClingDevice(Device device) {
        for (ClingDevice clingDevice : mClingDeviceList) {
            if (clingDevice.getDevice().getUdn().equals(device.getUdn())) {
                return clingDevice;
            }
        }
        return null;
    }

    public synchronized Collection<ClingDevice> getClingDeviceList() {
        return new ArrayList<>(mClingDeviceList);
    }

    public synchronized void destroy() {
        mClingDeviceList.clear();
    }
}
