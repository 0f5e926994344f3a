/*
 * Binds each ExchangeCodep to an item_vip_code_buy tile showing the number of codes and the pack's
 * total price, highlighted by its isSelect flag.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExchangeCodep;

/**
 * The exchange-code packs on sale: how many codes and their price, the chosen one highlighted.
 */
public class VipCodeBuyAdapter extends HLWBaseAdapter<ExchangeCodep, HLWBaseViewHolder> {

    public VipCodeBuyAdapter() {
        super(R.layout.item_vip_code_buy);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, ExchangeCodep item) {
        helper.setBackgroundRes(R.id.rl_bg, item.isSelect() ? R.drawable.tv_sesame_coin_selected_bg : R.drawable.tv_sesame_coin_unselected_bg);
        helper.setText(R.id.tv_name, String.valueOf(item.getAgentNumber()));
        // The total is discountPrice times agentNumber: 10 codes at a discount price of 5 show 50.
        helper.setText(R.id.tv_money, String.valueOf(item.getDiscountPrice() * item.getAgentNumber()));
    }
}
