package com.pelvitec.movie.net.global.entity;

/**
 * An encrypted request body: the request's AES key encrypted with the server's RSA public key, and
 * the JSON body encrypted with that AES key.
 */
public class BodyReq {

    private String key;

    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
