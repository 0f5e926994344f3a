package com.pelvitec.movie.home.mvp.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The posters of a home column or module: cover and name; a tap opens the video in the player
 * (the same "search_result" and "entry_play" events that VideoItemProvider posts). A column also
 * has its banner (the Up column's banner row) and each module's title, whose "more" opens the
 * module's whole list over the main screen, as a module ad does.
 */
public class ColumnPosterAdapter extends BaseQuickAdapter<MultiTypePoster, HLWBaseViewHolder> {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_MODULE = 2;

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
    protected int getDefItemViewType(int position) {
        return getItem(position).getPosterType();
    }

    @Override
    protected HLWBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_BANNER ? R.layout.item_adapter_home_up_banner
                : viewType == TYPE_MODULE ? R.layout.item_column_module : mLayoutResId);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MultiTypePoster item) {
        if (item.getPosterType() == TYPE_BANNER) {
            new UpBannerItemProvider().convert(helper, new MultiTypeItem(TYPE_BANNER, item.getData(), 0), 0);
            return;
        }
        if (item.getPosterType() == TYPE_MODULE) {
            PageItem module = (PageItem) item.getData();
            helper.setText(R.id.tv_module_title, module.getName());
            helper.getView(R.id.tv_module_more).setOnClickListener(new HOnClickListener() {
                @Override
                public void onMultiClick(android.view.View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("args_plate_id", module.getHomepageId());
                    bundle.putInt("args_module_id", module.getModuleId());
                    bundle.putString("args_module_title", module.getName());
                    EventBus.getDefault().post(new PagerData("/home/GroupMoreflowFragment", bundle), "into_activity");
                }
            });
            return;
        }
        final PosterInfo poster = item.getPosterMovie();
        if (poster == null) {
            return;
        }
        helper.setText(R.id.tv_poster_title, poster.getName());
        helper.setImageUrl(R.id.iv_poster, poster.getPosterUrl());
        helper.itemView.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(android.view.View v) {
                EventBus.getDefault().post(true, "search_result");
                EventBus.getDefault().post(poster.getId(), "entry_play");
            }
        });
    }
}
