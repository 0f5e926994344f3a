package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.GroupPaymentp;

/**
 * The recharge orders of one tab: goods, amount, pay way, time and state. On the agent tab (1) an
 * order offers tv_upload_pic, for its payment proof or the work order.
 */
public class PurchaseOrderAdapter extends HLWBaseAdapter<GroupPaymentp, HLWBaseViewHolder> {

    private int payResult;

    public PurchaseOrderAdapter() {
        super(R.layout.item_purchase_order);
    }

    /** The tab the list belongs to. */
    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, GroupPaymentp item) {
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_money, MoneyUtils.getRealMoneyCent(item.getAmount()));
        helper.setText(R.id.tv_pay_way, item.getPayWayName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_state, item.getStateName());
        helper.setGone(R.id.tv_upload_pic, payResult == 1);
        helper.addOnClickListener(R.id.tv_upload_pic);
    }
}
