/*
 * A BaseQuickAdapter whose holders must be FBaseViewHolder, built from one row layout id.
 */
package com.dramenia.lib.widget.recyclerview;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Adapter of the SDK's lists. */
public abstract class FBaseAdapter<T, K extends FBaseViewHolder> extends BaseQuickAdapter<T, K> {
    public FBaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
