// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): the devices known to one UPnP service.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Registry {

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<RegistryListener> listeners = new ArrayList<>();

    public synchronized void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public void addDevice(Device device) {
        List<RegistryListener> copy;
        synchronized (this) {
            if (devices.containsKey(device.getUdn())) {
                return;
            }
            devices.put(device.getUdn(), device);
            copy = new ArrayList<>(listeners);
        }
        // Listeners run here on the caller's thread; Cling hands each notice to the
        // registry-listener executor of its configuration.
        for (RegistryListener listener : copy) {
            listener.deviceAdded(this, device);
        }
    }

    public void removeDevice(Device device) {
        List<RegistryListener> copy;
        synchronized (this) {
            if (devices.remove(device.getUdn()) == null) {
                return;
            }
            copy = new ArrayList<>(listeners);
        }
        for (RegistryListener listener : copy) {
            listener.deviceRemoved(this, device);
        }
    }

    public synchronized void removeAllDevices() {
        devices.clear();
    }
}
