package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.R;

/**
 * The cards of a grid of short videos: cover, title and plays or likes. showType is the number of
 * columns the grid uses; a tap on the card (layout_main) is a child click for the presenter.
 */
public class BaseCardAdapter extends HLWBaseAdapter<LVideoPage, HLWBaseViewHolder> {

    private final int showType;
    private final boolean showLike;
    private final boolean showTitle;

    public BaseCardAdapter(int showType, boolean showLike) {
        this(showType, showLike, false);
    }

    public BaseCardAdapter(int showType, boolean showLike, boolean showTitle) {
        super(R.layout.item_lvideo_card);
        this.showType = showType;
        this.showLike = showLike;
        this.showTitle = showTitle;
    }

    public int getShowType() {
        return showType;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, LVideoPage item) {
        helper.addOnClickListener(R.id.layout_main);
        helper.setImageUrl(R.id.iv_video, item.getCoverAddr());
        helper.setGone(R.id.tv_title, showTitle);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.tv_like_num, showLike);
        helper.setText(R.id.tv_like_num, NumberUtils.formatNumToW(item.getLikeCount()));
    }
}
