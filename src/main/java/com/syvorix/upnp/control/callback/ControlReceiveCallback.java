package com.syvorix.upnp.control.callback;

import com.syvorix.upnp.entity.IResponse;

/**
 * A control call that returns a value: receive gets it.
 */
public interface ControlReceiveCallback extends ControlCallback {

    void receive(IResponse response);
}
