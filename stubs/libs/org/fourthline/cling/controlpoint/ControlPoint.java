// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): searches the network and runs actions.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.transport.Network;

public class ControlPoint {

    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    /** Every device on the network answers; each one not yet known is added to the registry. */
    public void search() {
        for (Device device : Network.devices()) {
            registry.addDevice(device);
        }
    }

    public void execute(ActionCallback callback) {
        callback.run();
    }
}
