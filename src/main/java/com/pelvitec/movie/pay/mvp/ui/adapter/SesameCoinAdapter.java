/*
 * Binds each AmountListBean to an item_sesame_coin tile, with the coin count and real amount shown
 * as plain numbers. Which tile looks chosen comes only from the item's isSelect flag.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;

/**
 * The live-coin amounts on sale: coins and price, the chosen one highlighted.
 */
public class SesameCoinAdapter extends HLWBaseAdapter<LiveConfigResponse.AmountListBean, HLWBaseViewHolder> {

    public SesameCoinAdapter() {
        super(R.layout.item_sesame_coin);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, LiveConfigResponse.AmountListBean item) {
        // Changing isSelect redraws nothing by itself; the tile changes only when the adapter
        // rebinds it.
        helper.setBackgroundRes(R.id.rl_bg, item.isSelect() ? R.drawable.tv_sesame_coin_selected_bg : R.drawable.tv_sesame_coin_unselected_bg);
        helper.setText(R.id.tv_name, String.valueOf(item.getCoin()));
        helper.setText(R.id.tv_money, String.valueOf(item.getRealAmount()));
    }
}
