package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AgentImagep {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
