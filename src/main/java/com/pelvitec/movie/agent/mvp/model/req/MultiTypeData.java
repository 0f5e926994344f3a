package com.pelvitec.movie.agent.mvp.model.req;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list with several row kinds: posterType picks the row's layout, data is its item.
 */
public class MultiTypeData implements MultiItemEntity {
    private int posterType;
    private Object data;

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return posterType;
    }
}
