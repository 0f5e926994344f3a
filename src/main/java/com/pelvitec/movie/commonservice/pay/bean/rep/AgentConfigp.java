package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AgentConfigp {
    private Boolean openAgent;
    private String maxRate;

    public Boolean getOpenAgent() {
        return openAgent;
    }

    public void setOpenAgent(Boolean openAgent) {
        this.openAgent = openAgent;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }
}
