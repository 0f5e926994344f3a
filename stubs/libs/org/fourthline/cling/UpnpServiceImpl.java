// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a UPnP stack on the network of this process.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.transport.Network;

public class UpnpServiceImpl implements UpnpService {

    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);

    public UpnpServiceImpl() {
        Network.join(registry);
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public void shutdown() {
        Network.leave(registry);
        registry.removeAllDevices();
    }
}
