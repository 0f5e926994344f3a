package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.CashInOrderp;

/**
 * The withdrawal orders: amount, account, time and state; tv_reason offers the review reason or
 * the cancellation of an order that may still be cancelled.
 */
public class CashInOderAdapter extends HLWBaseAdapter<CashInOrderp, HLWBaseViewHolder> {

    public CashInOderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, CashInOrderp item) {
        helper.setText(R.id.tv_money, MoneyUtils.getRealMoneyCent(item.getAmount()));
        helper.setText(R.id.tv_account, item.getAccount());
        helper.setText(R.id.tv_time, item.getTime());
        // A cancelled order (state 4, as a cancel here leaves it) reads cancelled; others show the server's word.
        helper.setText(R.id.tv_state, item.getState() == 4 ? mContext.getString(R.string.success_cancel_order) : item.getStateName());
        helper.setGone(R.id.tv_reason, item.isShow() || item.isCancel());
        helper.setText(R.id.tv_reason, mContext.getString(item.isShow() ? R.string.common_check_reason : R.string.pay_cancel_apply));
        helper.addOnClickListener(R.id.tv_reason);
    }
}
