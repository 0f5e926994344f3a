/*
 * Shows each feedback kind as a text view whose selected state mirrors the bean's checked flag; a
 * tap flips that flag on the bean, updates the view, then tells the optional listener.
 */
package com.pelvitec.movie.common.adapter;

import android.widget.TextView;

import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.user.bean.FeedBackDetailBean;

/**
 * The problem kinds a feedback or report can name: a tap checks or unchecks one, and the listener
 * hears of each change.
 */
public class FeedBackDetailAdapter extends HLWBaseAdapter<FeedBackDetailBean, HLWBaseViewHolder> {

    public interface OnItemStateChange {
        void onStateChange();
    }

    private OnItemStateChange onItemStateChange;

    public FeedBackDetailAdapter() {
        super(R.layout.item_feed_back_detail);
    }

    public void setOnItemStateChange(OnItemStateChange onItemStateChange) {
        this.onItemStateChange = onItemStateChange;
    }

    @Override
    protected void convert(HLWBaseViewHolder holder, FeedBackDetailBean item) {
        TextView tv = holder.getView(R.id.tv_feed_back_kind);
        tv.setText(item.getText());
        // Set on every bind, since a recycled holder still shows the previous item's state.
        tv.setSelected(item.isChecked());
        // Rebound on each convert, so a recycled view toggles the bean it now shows.
        tv.setOnClickListener(v -> {
            // The choice lives on the bean, so callers read checked kinds from the adapter's data.
            item.setChecked(!item.isChecked());
            v.setSelected(item.isChecked());
            if (onItemStateChange != null) {
                onItemStateChange.onStateChange();
            }
        });
    }
}
