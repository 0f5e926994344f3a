/*
 * Binds a list of history strings into RecyclerView rows. Entries over ten characters are
 * shortened before display, and under a GridLayoutManager a 5dp gap is split between neighbouring
 * cells.
 */
package com.pelvitec.movie.search.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.search.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getRecyclerView().getLayoutManager() instanceof GridLayoutManager) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Parity picks the margin side: an even position gets a 5dp end margin and an odd one
            // a 5dp start margin, so position 3 gets 5dp at its start and 0 at its end.
            if (position % 2 == 0) {
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd((int) DeviceUtils.dpToPixel(mContext, 5));
            } else {
                layoutParams.setMarginStart((int) DeviceUtils.dpToPixel(mContext, 5));
                layoutParams.setMarginEnd(0);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history, getRealData(item));
    }

    /**
     * 10个以内不截取
     * 10个以上截取前8个拼接3个点
     */
    public String getRealData(String data) {
        // Strings longer than 10 characters keep their first 8 and gain "...", so a 12-character
        // entry shows as 11 characters; 10 or fewer pass through unchanged.
        if (data.length() > 10) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(data.substring(0, 8)).append("...");
            return stringBuffer.toString();
        }
        return data;
    }
}
