package com.pelvitec.movie.commonservice.player.bean;

/**
 * An item of a list with several view types: its data (of any bean type) and its view type.
 */
public class MultiTypeBaseData {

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
