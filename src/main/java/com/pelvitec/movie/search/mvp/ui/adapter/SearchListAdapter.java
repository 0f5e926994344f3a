/*
 * Renders the hot-search ranking from RankInfo items: each row shows the item name, the first
 * three rows show a rank badge image, and later rows show their rank as a number.
 */
package com.pelvitec.movie.search.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.search.R;

public class SearchListAdapter extends BaseQuickAdapter<RankInfo, BaseViewHolder> {
//--------------------------------------------查询页面热搜榜----------------------------------------------
    public SearchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankInfo item) {
        // The row's adapter position serves as its zero-based rank.
        int index = helper.getAdapterPosition();
        helper.setText(R.id.tv_search_item, StringUtils.emptyString(item.getName()));
        // Positions 0 to 2 each set their own badge image, show it and hide the number view;
        // setGone with true shows a view and with false hides it.
        switch (index) {
            case 0:
                helper.setImageResource(R.id.iv_search_item, R.mipmap.search_ranked_ic_1);
                helper.setGone(R.id.iv_search_item, true);
                helper.setGone(R.id.tv_num, false);
                break;
            case 1:
                helper.setImageResource(R.id.iv_search_item, R.mipmap.search_ranked_ic_2);
                helper.setGone(R.id.iv_search_item, true);
                helper.setGone(R.id.tv_num, false);
                break;
            case 2:
                helper.setImageResource(R.id.iv_search_item, R.mipmap.search_ranked_ic_3);
                helper.setGone(R.id.iv_search_item, true);
                helper.setGone(R.id.tv_num, false);
                break;
            // From position 3 on, the badge is hidden and the number view shows the position plus
            // one, so position 3 reads "4".
            default:
                helper.setGone(R.id.iv_search_item, false);
                helper.setGone(R.id.tv_num, true);
                helper.setText(R.id.tv_num, index + 1 + "");
                break;
        }
    }
}
