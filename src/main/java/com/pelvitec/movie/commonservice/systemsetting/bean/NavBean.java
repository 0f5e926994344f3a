package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class NavBean {

    private String code;
    private List<NavItem> list;
    private int sidePromotionSwitch;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<NavItem> getList() {
        return list;
    }

    public void setList(List<NavItem> list) {
        this.list = list;
    }

    public int getSidePromotionSwitch() {
        return sidePromotionSwitch;
    }

    public void setSidePromotionSwitch(int sidePromotionSwitch) {
        this.sidePromotionSwitch = sidePromotionSwitch;
    }
}
