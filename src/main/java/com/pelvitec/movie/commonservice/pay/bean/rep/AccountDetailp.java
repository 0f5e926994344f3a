package com.pelvitec.movie.commonservice.pay.bean.rep;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AccountDetailp {
    private String month;
    private int monthInt;
    private List<AccountRecordDetailp> data;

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
