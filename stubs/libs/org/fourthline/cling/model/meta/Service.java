// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a service of a device, which runs actions
// (named inputs to named outputs) and tells its subscribers of changes of its state variables.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.action.ActionException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class Service {

    private final String serviceType;
    private final List<SubscriptionCallback> subscriptions = new ArrayList<>();

    protected Service(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public abstract Map<String, Object> invoke(String actionName, Map<String, Object> input) throws ActionException;

    /** As in UPnP eventing, a new subscriber first gets the current values of the evented state. */
    public void subscribe(SubscriptionCallback callback) {
        synchronized (this) {
            subscriptions.add(callback);
        }
        callback.established();
        Map<String, Object> values = getEventedValues();
        if (!values.isEmpty()) {
            callback.eventReceived(values);
        }
    }

    protected Map<String, Object> getEventedValues() {
        return java.util.Collections.emptyMap();
    }

    public synchronized void unsubscribe(SubscriptionCallback callback) {
        if (subscriptions.remove(callback)) {
            callback.ended();
        }
    }

    protected void fireEvent(Map<String, Object> values) {
        List<SubscriptionCallback> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscriptions);
        }
        for (SubscriptionCallback callback : copy) {
            callback.eventReceived(values);
        }
    }
}
