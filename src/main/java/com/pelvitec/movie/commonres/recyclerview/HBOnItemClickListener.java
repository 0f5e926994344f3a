package com.pelvitec.movie.commonres.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child click listener that drops repeated taps: a click within MIN_CLICK_DELAY_TIME ms of the
 * last one accepted is ignored; the others reach {@link #onMultiItemClick}.
 */
public abstract class HBOnItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = now;
        onMultiItemClick(adapter, view, position);
    }

    public abstract void onMultiItemClick(BaseQuickAdapter adapter, View view, int position);
}
