package com.pelvitec.movie.common.mvp.model.entity;

import com.pelvitec.movie.commonservice.community.listener.EditListener;

/**
 * One entry of an editable list whose data says itself whether it may be selected (isEnable).
 */
public class HEditNewBean {

    private EditListener data;
    private boolean select;

    public EditListener getData() {
        return data;
    }

    public void setData(EditListener data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEnable() {
        return data != null && data.isEnable();
    }
}
