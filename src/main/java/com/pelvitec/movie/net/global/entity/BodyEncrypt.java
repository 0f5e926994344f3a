package com.pelvitec.movie.net.global.entity;

/**
 * An encrypted reply body: the JSON reply encrypted with the request's AES key.
 */
public class BodyEncrypt {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
