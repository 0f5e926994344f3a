// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a subscription to the events of a service.
package org.fourthline.cling.controlpoint;

import java.util.Map;

public abstract class SubscriptionCallback {

    public void established() {
    }

    public void ended() {
    }

    public abstract void eventReceived(Map<String, Object> values);
}
