/*
 * Builds each column by inflating one item_filter_classification chip into ll_group for every
 * SearchTypep of its group. A tap on a chip calls the listener with the group's index in the data,
 * header rows left out, and the chip's index within the group.
 */
package com.pelvitec.movie.commonres.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

/**
 * Classification chips in columns: each item is a group of chips stacked in one column. A tap on
 * a chip reports its group and its place in the group.
 */
public class FilterClassificationVertcalAdapter extends HLWBaseAdapter<List<SearchTypep>, HLWBaseViewHolder> {

    /**
     * Its own two-index listener type, declared below; while it is null, chip taps do nothing.
     */
    private OnItemChildClickListener onItemFilterClickListener;

    public FilterClassificationVertcalAdapter() {
        super(R.layout.item_filter_classification_group);
    }

    public void setOnItemFilterClickListener(OnItemChildClickListener listener) {
        onItemFilterClickListener = listener;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, List<SearchTypep> group) {
        LinearLayout container = helper.getView(R.id.ll_group);
        // A recycled column still holds the chips of its earlier group, so without this clearing
        // the chips would pile up on every bind.
        container.removeAllViews();
        // Taken once per bind and captured by every chip's click handler; subtracting the headers
        // makes it an index into the data, e.g. layout position 3 with one header gives group 2.
        int groupPos = helper.getLayoutPosition() - getHeaderLayoutCount();
        for (int i = 0; i < group.size(); i++) {
            SearchTypep item = group.get(i);
            View chip = android.view.LayoutInflater.from(container.getContext()).inflate(R.layout.item_filter_classification, container, false);
            TextView tv = chip.findViewById(R.id.tv_name);
            tv.setText(item.getName());
            tv.setSelected(item.isSelect());
            // A lambda can capture only effectively final locals, so the loop index is copied for
            // each chip.
            final int childPos = i;
            chip.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemChildClick(this, v, groupPos, childPos);
                }
            });
            container.addView(chip);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int groupPos, int childPos);
    }
}
