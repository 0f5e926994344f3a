package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;

/**
 * The videos of one ranking, numbered; the count shown is the comment count for the comment
 * ranking and the like count for the others, as a video's page holds no play count.
 */
public class HotTopTagAdapter extends HLWBaseAdapter<LVideoPage, HLWBaseViewHolder> {

    private final SortRankRule rule;

    public HotTopTagAdapter(SortRankRule rule) {
        super(R.layout.item_lvideo_rank);
        this.rule = rule;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, LVideoPage item) {
        int rank = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_rank, String.valueOf(rank));
        helper.setImageUrl(R.id.iv_video, item.getCoverAddr());
        helper.setText(R.id.tv_title, item.getTitle());
        int count = rule != null && rule.getQueryType() == SortRankRule.TYPE_COMMENT
                ? item.getCommentCount() : item.getLikeCount();
        helper.setText(R.id.tv_like_num, NumberUtils.formatNumToW(count));
    }
}
