package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AccountDetailp {
    private String month;
    private int monthInt;
    private List<AccountRecordDetailp> data;
    /** The month's income and spending, in cents. */
    private long totalIn;
    private long totalOut;

    /** The month's income as the header shows it: the label, then the amount in the main unit. */
    public String getRealTotalIn(android.content.Context context, String label) {
        return label + " " + com.pelvitec.movie.commonservice.utils.MoneyUtils.getRealMoneyCent(totalIn);
    }

    public String getRealTotalOut(android.content.Context context, String label) {
        return label + " " + com.pelvitec.movie.commonservice.utils.MoneyUtils.getRealMoneyCent(totalOut);
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getMonthInt() {
        return monthInt;
    }

    public void setMonthInt(int monthInt) {
        this.monthInt = monthInt;
    }

    public List<AccountRecordDetailp> getData() {
        return data;
    }

    public void setData(List<AccountRecordDetailp> data) {
        this.data = data;
    }
}
