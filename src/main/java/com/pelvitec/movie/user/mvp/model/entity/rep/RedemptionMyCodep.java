package com.pelvitec.movie.user.mvp.model.entity.rep;

/** One redemption code the user (as an agent) holds; exchange 1 when it has been used. */
public class RedemptionMyCodep {
    private String code;
    private int exchange;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public int getExchange() { return exchange; }
    public void setExchange(int exchange) { this.exchange = exchange; }
}
