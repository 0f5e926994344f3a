package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AgentConfigp {
    private boolean openAgent;
    private String maxRate;

    public boolean getOpenAgent() {
        return openAgent;
    }

    public void setOpenAgent(boolean openAgent) {
        this.openAgent = openAgent;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }
}
