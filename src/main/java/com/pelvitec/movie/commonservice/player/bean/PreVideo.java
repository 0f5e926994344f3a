package com.pelvitec.movie.commonservice.player.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PreVideo {

    private int id;
    private String addr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
