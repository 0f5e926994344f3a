/*
 * An HLWBaseAdapter for invited users. Convert copies two of the item's strings straight into the
 * code and time labels without formatting, so the register time shows exactly as the item holds
 * it.
 */
package com.pelvitec.movie.user.mvp.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp;
import com.pelvitec.movie.user.R;

/**
 * One user the current user invited: the code and when they registered.
 */
public class MyPromotionAdapter extends HLWBaseAdapter<Promotionp, HLWBaseViewHolder> {

    public MyPromotionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, Promotionp item) {
        helper.setText(R.id.tv_code, item.getInvitationCode());
        helper.setText(R.id.tv_time, item.getRegisterTime());
    }
}
