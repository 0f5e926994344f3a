package com.syvorix.upnp.control.callback;

import com.syvorix.upnp.entity.IResponse;

/**
 * The outcome of a control call to the selected renderer.
 */
public interface ControlCallback {

    void success(IResponse response);

    void fail(IResponse response);
}
