/*
 * An HLWBaseAdapter whose convert fills two labels per row: one from the row's place in the list,
 * the other from the item.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfop;
import com.pelvitec.movie.user.R;

/**
 * One promotion level: its place and the invitations that reach it.
 */
public class FunctionAdapter extends HLWBaseAdapter<FunctionInfop, HLWBaseViewHolder> {

    public FunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, FunctionInfop item) {
        // The level is the layout position plus one, so position 0 reads "1". Because it comes
        // from order and not from the item, reordering the data renumbers every level.
        helper.setText(R.id.tv_level, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_invite_number, String.valueOf(item.getInviteNumber()));
    }
}
