package com.pelvitec.movie.commonres.recyclerview;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Base adapter for lists whose items carry their own view type; subclasses register each type's
 * layout with addItemType.
 */
public abstract class HLWBaseMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public HLWBaseMultiItemAdapter(@Nullable List<T> data) {
        super(data);
    }
}
