/*
 * Binds each HotRankBean into item_lvideo_hot_rank: rank number, avatar, name and one count line.
 * The type fixed at construction picks both the string template and the count put into it for
 * every row. The avatar is registered as a child click, so taps on it reach the base adapter's
 * child-click listener rather than the item click.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.content.Context;

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotRankBean;

/**
 * The uploaders' ranking: type 1 ranks by uploads played, any other type by likes; a tap on the
 * avatar is a child click.
 */
public class HotRankAdapter extends HLWBaseAdapter<HotRankBean, HLWBaseViewHolder> {

    private final Context context;
    /**
     * Read on every bind and never changed, so one adapter always shows one kind of ranking.
     */
    private final int type;

    public HotRankAdapter(Context context, int type) {
        super(R.layout.item_lvideo_hot_rank);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HotRankBean item) {
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()));
        helper.setImageUrl(R.id.iv_head, item.getUpImg());
        helper.setText(R.id.tv_name, item.getUpName());
        // Type 1 formats the play count into svideo_rank_play; any other value, 0 included,
        // formats the fans count into svideo_rank_fans. Both choices test the same condition and
        // must stay paired.
        helper.setText(R.id.tv_like_num, context.getString(type == 1 ? R.string.svideo_rank_play : R.string.svideo_rank_fans,
                NumberUtils.formatNumToW(type == 1 ? item.getPlayCount() : item.getFansCount())));
        helper.addOnClickListener(R.id.iv_head);
    }
}
