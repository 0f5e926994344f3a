package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * The exchange-code packages of queryAgentGoodsList, and whether the user has not yet made a first payment.
 */
public class ExChangeInfop {
    private java.util.List<ExchangeCodep> agentGoodsDTOList;
    private boolean hasFirstPay;

    public java.util.List<ExchangeCodep> getAgentGoodsDTOList() {
        return agentGoodsDTOList;
    }

    public void setAgentGoodsDTOList(java.util.List<ExchangeCodep> agentGoodsDTOList) {
        this.agentGoodsDTOList = agentGoodsDTOList;
    }

    public boolean isHasFirstPay() {
        return hasFirstPay;
    }

    public void setHasFirstPay(boolean hasFirstPay) {
        this.hasFirstPay = hasFirstPay;
    }
}
