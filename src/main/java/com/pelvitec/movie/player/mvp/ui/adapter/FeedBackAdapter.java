package com.pelvitec.movie.player.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.model.FeedBackModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The problem types of the playback feedback; a tap selects or unselects one, several may be
 * chosen.
 */
public class FeedBackAdapter extends BaseQuickAdapter<FeedBackModel, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemClickListener((adapter, view, position) -> {
            FeedBackModel item = getItem(position);
            item.setSelect(!item.isSelect());
            notifyItemChanged(position);
        });
    }

    /**
     * Shows the types with none chosen, or the one at index selected when it is above 0.
     */
    public void refreshData(List<FeedBackModel> list, int selected) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(selected > 0 && i == selected);
        }
        setNewData(list);
    }

    public List<FeedBackModel> getSelect() {
        List<FeedBackModel> select = new ArrayList<>();
        for (FeedBackModel item : getData()) {
            if (item.isSelect()) select.add(item);
        }
        return select;
    }

    /**
     * The ids of the chosen types, as the server takes them.
     */
    public List<Integer> getSelectList() {
        List<Integer> ids = new ArrayList<>();
        for (FeedBackModel item : getSelect()) {
            ids.add(Integer.valueOf(item.getValue()));
        }
        return ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackModel item) {
        helper.setText(R.id.tv_resolution, item.getTitle());
        helper.setGone(R.id.tv_resolution_size, false);
        helper.getView(R.id.tv_resolution).setSelected(item.isSelect());
    }
}
