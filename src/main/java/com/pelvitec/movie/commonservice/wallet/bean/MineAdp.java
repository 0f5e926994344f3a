package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MineAdp {
    private String proIncomeAddress;

    public String getProIncomeAddress() {
        return proIncomeAddress;
    }

    public void setProIncomeAddress(String proIncomeAddress) {
        this.proIncomeAddress = proIncomeAddress;
    }
}
