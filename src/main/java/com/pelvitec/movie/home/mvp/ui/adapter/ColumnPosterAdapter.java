package com.pelvitec.movie.home.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.home.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The posters of a home column or module: cover and name; a tap opens the video in the player
 * (the same "search_result" and "entry_play" events that VideoItemProvider posts).
 */
public class ColumnPosterAdapter extends BaseQuickAdapter<MultiTypePoster, HLWBaseViewHolder> {

    public ColumnPosterAdapter() {
        super(R.layout.item_column_poster, new ArrayList<>());
    }

    /**
     * A page of posters as list entries: an avatar cover is an avatar entry (4), any other a film
     * (3).
     */
    public static List<MultiTypePoster> toEntries(List<PosterInfo> posters) {
        List<MultiTypePoster> entries = new ArrayList<>();
        if (posters != null) {
            for (PosterInfo poster : posters) {
                boolean avatar = poster.getCoverType() == PosterInfo.COVER_TYPE_AVATAR;
                entries.add(new MultiTypePoster(avatar ? 4 : 3, poster));
            }
        }
        return entries;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MultiTypePoster item) {
        final PosterInfo poster = item.getPosterMovie();
        if (poster == null) {
            return;
        }
        helper.setText(R.id.tv_poster_title, poster.getName());
        helper.setImageUrl(R.id.iv_poster, poster.getCoverAddr());
        helper.itemView.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(android.view.View v) {
                EventBus.getDefault().post(true, "search_result");
                EventBus.getDefault().post(poster.getId(), "entry_play");
            }
        });
    }
}
