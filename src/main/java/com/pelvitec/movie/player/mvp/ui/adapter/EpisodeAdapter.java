package com.pelvitec.movie.player.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonservice.content.bean.VideoListBean;
import com.pelvitec.movie.player.R;

/**
 * The episodes of a series on the film page's Episodes tab, by their number; the one playing
 * (highlighted) is selected.
 */
public class EpisodeAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public EpisodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        helper.setText(R.id.tv_episode, mContext.getString(R.string.player_episode, getData().indexOf(item) + 1));
        helper.getView(R.id.tv_episode).setSelected(item.isIsHighlight());
    }
}
