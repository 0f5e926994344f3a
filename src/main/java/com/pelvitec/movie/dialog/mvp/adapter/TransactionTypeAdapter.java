/*
 * Shows each transaction type's name in a row of the item_transaction_type layout.
 */
package com.pelvitec.movie.dialog.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;
import com.pelvitec.movie.dialog.R;

/**
 * The transaction types of TransactionTypeView, one name a row.
 */
public class TransactionTypeAdapter extends BaseQuickAdapter<TransactionTypep, BaseViewHolder> {

    public TransactionTypeAdapter() {
        super(R.layout.item_transaction_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionTypep item) {
        // Rows are reused, so the name is set again on every bind.
        helper.setText(R.id.tv_name, item.getName());
    }
}
