/*
 * Binds entries of a personal-functions grid: the name, an icon from an address or from a local
 * resource, and the red point, driven by the unread count.
 */
package com.pelvitec.movie.commonres.adapter;

import android.widget.ImageView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;

/**
 * Grid of personal functions: icon, name and a red point while the entry has unread items.
 */
public class MyListAdapter extends HLWBaseAdapter<MyListBean, HLWBaseViewHolder> {

    /**
     * Not used in binding; getType only hands it back to whoever made the adapter.
     */
    private final int type;

    public MyListAdapter(int type) {
        super(R.layout.item_my_list);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, MyListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView icon = helper.getView(R.id.iv_icon);
        // A non-empty address wins. A null or empty address falls back to the local resource id.
        if (item.getIconUrl() != null && !item.getIconUrl().isEmpty()) {
            helper.setImageUrl(icon, item.getIconUrl());
        } else {
            helper.setImageUrl(R.id.iv_icon, item.getIconRes());
        }
        // Set on every bind so a recycled view doesn't keep the red point of an earlier entry.
        helper.setGone(R.id.v_red_point, item.getRedCount() > 0);
    }
}
