package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.pay.R;

/**
 * The ways to pay of SelectPayActivity, one row each: the name, and a mark on the chosen one.
 */
public class PayListAdapter extends HLWBaseAdapter<Payp, HLWBaseViewHolder> {

    public PayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, Payp item) {
        helper.setText(R.id.tv_pay_name, item.getName());
        helper.setGone(R.id.iv_pay_select, item.isSelect());
    }
}
