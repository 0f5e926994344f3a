package com.pelvitec.movie.pay.mvp.model.entity.req;

/**
 * One row of the account detail list: a month header (posterType 11, an AccountDetailp) or a record (posterType 1, an AccountRecordDetailp).
 */
public class MultiTypePayData {
    private Object data;
    private int posterType;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }
}
