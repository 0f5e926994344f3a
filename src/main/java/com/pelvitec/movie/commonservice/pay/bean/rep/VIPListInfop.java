package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class VIPListInfop {
    private List<VIPInfop> vipDTOList;
    private boolean hasFirstPay;
    private RebateConfDTO rebateConfDTO;

    public RebateConfDTO getRebateConfDTO() {
        return rebateConfDTO;
    }

    /** The rebate promotion text shown in the marquee. */
    public static class RebateConfDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public List<VIPInfop> getVipDTOList() {
        return vipDTOList;
    }

    public void setVipDTOList(List<VIPInfop> vipDTOList) {
        this.vipDTOList = vipDTOList;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }
}
