/*
 * Binds each VIPInfop to an item_vip_buy tile: name, subtitle and sale price, with the chosen tile
 * given the selected background by its isSelect flag.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.pay.R;

/**
 * The VIP cards on sale: name, subtitle and price, the chosen one highlighted.
 */
public class VipBuyAdapter extends HLWBaseAdapter<VIPInfop, HLWBaseViewHolder> {

    public VipBuyAdapter() {
        super(R.layout.item_vip_buy);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, VIPInfop item) {
        // Uses the same two backgrounds as SesameCoinAdapter, so both pickers look alike.
        helper.setBackgroundRes(R.id.rl_bg, item.isSelect() ? R.drawable.tv_sesame_coin_selected_bg : R.drawable.tv_sesame_coin_unselected_bg);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getSubtitle());
        // The sale price is shown raw through String.valueOf, with no currency formatting.
        helper.setText(R.id.tv_money, String.valueOf(item.getSalePrice()));
    }
}
