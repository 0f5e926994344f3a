package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionMyCodep;
import com.pelvitec.movie.user.R;

/**
 * One of the user's own redemption codes, with a copy button while it is unused.
 */
public class RedemptionMyCodeAdapter extends HLWBaseAdapter<RedemptionMyCodep, HLWBaseViewHolder> {

    public RedemptionMyCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, RedemptionMyCodep item) {
        helper.setText(R.id.tv_code, item.getCode());
        // a used code (exchange 1) can no longer be copied
        helper.setGone(R.id.tv_copy, item.getExchange() == 0);
        helper.addOnClickListener(R.id.tv_copy);
    }
}
