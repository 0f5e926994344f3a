// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): an action the device refused.
package org.fourthline.cling.model.action;

public class ActionException extends Exception {

    public ActionException(String message) {
        super(message);
    }
}
