/*
 * Wraps a device of type T, which getDevice returns.
 */
package com.syvorix.upnp.entity;

public interface IDevice<T> {

    T getDevice();
}
