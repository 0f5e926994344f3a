package com.pelvitec.movie.commonres.adapter.multihelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One item of a mixed list: its view type, the bean it shows, and how many grid columns it spans
 * (0 for the provider's default).
 */
public class MultiTypeItem implements MultiItemEntity {

    private final int itemType;
    private Object data;
    private int spanSize;

    public MultiTypeItem(int itemType, Object data, int spanSize) {
        this.itemType = itemType;
        this.data = data;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
