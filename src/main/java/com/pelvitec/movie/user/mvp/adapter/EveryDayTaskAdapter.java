/*
 * Numbers each daily-task row by its place in the list, using a layout chosen by the caller.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.user.mvp.model.entity.rep.EveryDayTaskp;
import com.pelvitec.movie.user.R;

/**
 * One daily promotion task.
 */
public class EveryDayTaskAdapter extends HLWBaseAdapter<EveryDayTaskp, HLWBaseViewHolder> {

    public EveryDayTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, EveryDayTaskp item) {
        // Layout positions start at 0, so the first row shows "1" and the fifth shows "5".
        helper.setText(R.id.tv_task, String.valueOf(helper.getLayoutPosition() + 1));
    }
}
