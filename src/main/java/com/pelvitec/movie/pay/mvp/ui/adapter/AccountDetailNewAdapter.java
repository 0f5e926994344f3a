/*
 * Feeds a RecyclerView with mixed rows, each routed by its posterType to the provider whose
 * viewType matches: AccountTitleProvider for month headers and the nested RecordProvider for
 * records. setData shows a first page and clearData empties the list. isExistMonth tells whether a
 * month's header is already in the list.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountDetailp;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountRecordDetailp;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.req.MultiTypePayData;
import com.pelvitec.movie.pay.mvp.ui.adapter.provider.AccountTitleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The account detail list: month headers (posterType 11, AccountTitleProvider) and the records of
 * each month (posterType 1).
 */
public class AccountDetailNewAdapter extends MultipleItemRvAdapter<MultiTypePayData, HLWBaseViewHolder> {

    public AccountDetailNewAdapter(Context context) {
        super(new ArrayList<>());
        // finishInitialize calls registerItemProvider and wires the providers in; no row can be
        // bound before it runs.
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiTypePayData data) {
        // A posterType matching no registered provider's viewType has nothing to draw it.
        return data.getPosterType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AccountTitleProvider());
        mProviderDelegate.registerProvider(new RecordProvider());
    }

    /** Shows a first page; the list is copied, as the presenter reuses its own. */
    public void setData(List<MultiTypePayData> list) {
        setNewData(new ArrayList<>(list));
    }

    public int getDataListSize() {
        // Counts headers and records alike, not records alone.
        return getData().size();
    }

    public void clearData() {
        setNewData(new ArrayList<>());
    }

    /** Whether the list already holds the header of that month. */
    public boolean isExistMonth(int month) {
        for (MultiTypePayData item : getData()) {
            // Record rows carry AccountRecordDetailp, so the instanceof test limits the match to
            // headers; the scan is linear in the list size.
            if (item.getData() instanceof AccountDetailp && ((AccountDetailp) item.getData()).getMonthInt() == month) {
                return true;
            }
        }
        return false;
    }

    /** One record: what it was, when, and the amount. */
    static class RecordProvider extends BaseItemProvider<MultiTypePayData, HLWBaseViewHolder> {
        @Override
        public int viewType() {
            return 1;
        }

        @Override
        public int layout() {
            return R.layout.item_account_detail;
        }

        @Override
        public void convert(HLWBaseViewHolder helper, MultiTypePayData item, int position) {
            // Assumes every type-1 row carries an AccountRecordDetailp; any other data fails with
            // a ClassCastException.
            AccountRecordDetailp data = (AccountRecordDetailp) item.getData();
            helper.setText(R.id.tv_name, data.getName());
            helper.setText(R.id.tv_time, TimesUtils.getYMDTime(data.getCreateTime()));
            helper.setText(R.id.tv_money, MoneyUtils.getRealMoneyCent(data.getAmount()));
        }
    }
}
