package com.pelvitec.movie.commonservice.systemsetting.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LiveGoods {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
