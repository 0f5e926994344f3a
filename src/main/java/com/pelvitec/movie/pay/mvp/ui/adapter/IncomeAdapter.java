/*
 * Binds each PromotionRecordp to an item_income row, putting account, createTime and reward into
 * their text views exactly as the record holds them, with no formatting.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PromotionRecordp;

/**
 * The promotion income records: the invited account, the time and the reward.
 */
public class IncomeAdapter extends HLWBaseAdapter<PromotionRecordp, HLWBaseViewHolder> {

    public IncomeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, PromotionRecordp item) {
        helper.setText(R.id.tv_account, item.getAccount());
        // The time is shown as the record's string; nothing here parses or reformats it.
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_reward, item.getReward());
    }
}
