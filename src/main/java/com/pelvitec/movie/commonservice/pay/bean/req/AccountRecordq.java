package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AccountRecordq {
    private String month;
    private Integer incomeType;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Integer getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(Integer incomeType) {
        this.incomeType = incomeType;
    }
}
