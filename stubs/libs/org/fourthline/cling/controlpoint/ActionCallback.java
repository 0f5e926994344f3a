// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): one action sent to a service, with its answer.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.meta.Service;

import java.util.HashMap;
import java.util.Map;

/**
 * Outputs arrive as a map; in Cling, success and failure take the ActionInvocation instead, and
 * failure also takes the UpnpResponse.
 */
public abstract class ActionCallback implements Runnable {

    private final Service service;
    private final String actionName;
    private final Map<String, Object> input = new HashMap<>();

    protected ActionCallback(Service service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public ActionCallback setInput(String name, Object value) {
        input.put(name, value);
        return this;
    }

    @Override
    public void run() {
        if (service == null) {
            failure("Service is null");
            return;
        }
        Map<String, Object> output;
        try {
            output = service.invoke(actionName, input);
        } catch (ActionException e) {
            failure(e.getMessage());
            return;
        }
        success(output);
    }

    public abstract void success(Map<String, Object> output);

    public abstract void failure(String defaultMsg);
}
