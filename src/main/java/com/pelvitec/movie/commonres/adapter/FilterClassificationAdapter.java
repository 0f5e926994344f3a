/*
 * Fills the cells of a GridViewPager page with SearchTypep entries. Each cell's tv_name gets the
 * entry's name, and its selected state mirrors isSelect, so a changed selection shows only after
 * the cell is bound again.
 */
package com.pelvitec.movie.commonres.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.widget.GridViewPager;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.List;

/**
 * Classification chips of the paged grid; a selected chip shows selected.
 */
public class FilterClassificationAdapter extends GridViewPager.GVPAdapter<SearchTypep> {

    public FilterClassificationAdapter(int layoutId, List<SearchTypep> datas) {
        super(layoutId, datas);
    }

    /**
     * Gives callers the base adapter's entries, for reading which chips are selected.
     */
    public List<SearchTypep> getDataList() {
        return getDatas();
    }

    @Override
    public void bindView(View view, int position, SearchTypep data) {
        TextView tv = view.findViewById(R.id.tv_name);
        tv.setText(data.getName());
        tv.setSelected(data.isSelect());
    }
}
