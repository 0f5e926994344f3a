package com.syvorix.upnp.entity;

/**
 * The answer of a device to a control call.
 */
public interface IResponse<T> {

    T getResponse();

    void setResponse(T response);
}
