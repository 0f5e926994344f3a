/*
 * Shows each feedback reason's name in a row whose selected look and background follow the item's
 * isSelect flag.
 */
package com.pelvitec.movie.dialog.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.QaCfTypeList;
import com.pelvitec.movie.dialog.R;

/**
 * The feedback reasons of AuditView: each row shows its name and is highlighted while selected.
 */
public class AuditAdapter extends BaseQuickAdapter<QaCfTypeList, BaseViewHolder> {

    public AuditAdapter() {
        super(R.layout.item_audit);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaCfTypeList item) {
        helper.setText(R.id.tv_name, item.getCfName());
        // Both the selected state and the background are set on every bind, so a change to
        // isSelect only shows once the row is bound again.
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
        helper.setBackgroundRes(R.id.tv_name, item.isSelect() ? R.drawable.btn_white_nomal : R.drawable.btn_white_enable_nomal);
    }
}
