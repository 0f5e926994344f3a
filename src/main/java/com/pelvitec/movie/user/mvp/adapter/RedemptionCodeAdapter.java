/*
 * An HLWBaseAdapter for used redemption codes whose convert copies three of the item's strings
 * into the row's labels as they are.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.user.mvp.model.entity.rep.RedemptionCodep;
import com.pelvitec.movie.user.R;

/**
 * One used redemption code: the code, what it gave and when.
 */
public class RedemptionCodeAdapter extends HLWBaseAdapter<RedemptionCodep, HLWBaseViewHolder> {

    public RedemptionCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, RedemptionCodep item) {
        helper.setText(R.id.tv_code, item.getCode());
        // The reward text is shown exactly as this getter returns it, so any formatting of what
        // the code gave is done in the entity, not here.
        helper.setText(R.id.tv_info, item.getActivityAuthVoListStr());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
