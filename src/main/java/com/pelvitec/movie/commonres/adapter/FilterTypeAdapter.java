/*
 * Binds each chosen category of a filter page into the item_filter_classification layout, showing
 * its name on a chip.
 */
package com.pelvitec.movie.commonres.adapter;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

/**
 * The chosen categories of a filter page as a row of chips.
 */
public class FilterTypeAdapter extends HLWBaseAdapter<SearchTypep, HLWBaseViewHolder> {

    public FilterTypeAdapter() {
        super(R.layout.item_filter_classification);
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, SearchTypep item) {
        helper.setText(R.id.tv_name, item.getName());
        // Every chip is marked selected because each item in this list is already a chosen
        // category; setting it on every bind also covers recycled views.
        helper.getView(R.id.tv_name).setSelected(true);
    }
}
