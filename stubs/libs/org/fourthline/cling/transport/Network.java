// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): the local network, in this process. A device
// announced here is found by each search, and the registries of running UPnP services learn at once of a
// device that comes or goes.
package org.fourthline.cling.transport;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.List;

public final class Network {

    private static final List<Device> DEVICES = new ArrayList<>();
    private static final List<Registry> REGISTRIES = new ArrayList<>();

    private Network() {
    }

    public static void announce(Device device) {
        List<Registry> registries;
        synchronized (Network.class) {
            DEVICES.add(device);
            registries = new ArrayList<>(REGISTRIES);
        }
        for (Registry registry : registries) {
            registry.addDevice(device);
        }
    }

    public static void withdraw(Device device) {
        List<Registry> registries;
        synchronized (Network.class) {
            DEVICES.remove(device);
            registries = new ArrayList<>(REGISTRIES);
        }
        for (Registry registry : registries) {
            registry.removeDevice(device);
        }
    }

    public static synchronized List<Device> devices() {
        return new ArrayList<>(DEVICES);
    }

    public static synchronized void join(Registry registry) {
        REGISTRIES.add(registry);
    }

    public static synchronized void leave(Registry registry) {
        REGISTRIES.remove(registry);
    }
}
