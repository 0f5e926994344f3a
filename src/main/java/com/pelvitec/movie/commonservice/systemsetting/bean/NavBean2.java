package com.pelvitec.movie.commonservice.systemsetting.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class NavBean2 {

    private List<Integer> tabIdList;
    private int sidePromotionSwitch;

    public List<Integer> getTabIdList() {
        return tabIdList;
    }

    public void setTabIdList(List<Integer> tabIdList) {
        this.tabIdList = tabIdList;
    }

    public int getSidePromotionSwitch() {
        return sidePromotionSwitch;
    }

    public void setSidePromotionSwitch(int sidePromotionSwitch) {
        this.sidePromotionSwitch = sidePromotionSwitch;
    }
}
