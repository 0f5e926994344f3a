/*
 * Binds SearchTypep entries into item_filter_classification rows, setting tv_name's text and
 * mirroring isSelect in its selected state. The type passed at construction is only stored and
 * handed back.
 */
package com.pelvitec.movie.commonres.adapter;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

/**
 * Classification chips in one row; a selected chip shows selected.
 */
public class FilterClassificationHorizontalAdapter extends HLWBaseAdapter<SearchTypep, HLWBaseViewHolder> {

    /**
     * Fixed when the adapter is built; getType is its only reader here, so callers can tell
     * adapters apart by it.
     */
    private final int type;

    public FilterClassificationHorizontalAdapter(int type) {
        super(R.layout.item_filter_classification);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, SearchTypep item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
    }
}
