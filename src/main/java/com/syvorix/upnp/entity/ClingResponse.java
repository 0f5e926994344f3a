package com.syvorix.upnp.entity;

/**
 * A control answer: the value a device returned, or the message of its refusal.
 */
public class ClingResponse<T> implements IResponse<T> {

    private T response;

    public ClingResponse(T response) {
        this.response = response;
    }

    @Override
    public T getResponse() {
        return response;
    }

    @Override
    public void setResponse(T response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return String.valueOf(response);
    }
}
