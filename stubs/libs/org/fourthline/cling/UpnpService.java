// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a running UPnP stack.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();

    void shutdown();
}
