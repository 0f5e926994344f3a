/*
 * Binds month header rows in a multi-type account-detail list. It reads the month and the income
 * and outgoing totals from an AccountDetailp and writes them into the item_title layout.
 */
package com.pelvitec.movie.pay.mvp.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountDetailp;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.req.MultiTypePayData;

public class AccountTitleProvider extends BaseItemProvider<MultiTypePayData, HLWBaseViewHolder> {
    @Override
    public int viewType() {
        // The multi-type adapter sends items of view type 11 to this provider.
        return 11;
    }

    @Override
    public int layout() {
        return R.layout.item_title;
    }
    @Override
    public void convert(HLWBaseViewHolder helper, MultiTypePayData item, int position) {
        helper.convertView.setTag(true);
        // Data that is not an AccountDetailp is skipped, so a recycled row keeps the text it had
        // before.
        if (item.getData() instanceof AccountDetailp) {
            AccountDetailp data = (AccountDetailp) item.getData();
            int month = data.getMonthInt();
            helper.setText(R.id.tv_date, TimesUtils.getMonthTime(month));
            helper.setText(R.id.tv_total_income, data.getRealTotalIn(mContext,mContext.getString(R.string.pay_in)));
            helper.setText(R.id.tv_total_out, data.getRealTotalOut(mContext,mContext.getString(R.string.pay_out)));
        }
    }
}
