package com.pelvitec.movie.commonservice.api;

import java.io.Serializable;

/**
 * Request envelope sent to the server: the payload travels in "data". An async id is added when
 * the server asks for a request to be sent again (code "0210").
 */
public class BaseReq<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public T data;

    private String asyncId;

    public BaseReq() {
    }

    public BaseReq(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAsyncId() {
        return asyncId;
    }

    public void setAsyncId(String asyncId) {
        this.asyncId = asyncId;
    }
}
