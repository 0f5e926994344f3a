/*
 * Wraps FilterLabelAdapter in a RecyclerView that does not scroll vertically itself, so it can sit
 * inside another scrolling parent. setDataList and setOnTabClickListener pass straight through to
 * the adapter.
 */
package com.pelvitec.movie.commonres.widget.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Filter panel: rows of labels, one chosen per row (see {@link FilterLabelAdapter}).
 */
public class FilterLabelView extends RecyclerView {

    private final FilterLabelAdapter adapter = new FilterLabelAdapter();

    public FilterLabelView(Context context) {
        this(context, null);
    }

    public FilterLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // canScrollVertically returns false and nested scrolling is turned off, so vertical drags
        // are left to an enclosing scroll container.
        setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setDataList(List<List<String>> data) {
        adapter.setDataList(data);
    }

    public void setOnTabClickListener(FilterLabelAdapter.ClickListener listener) {
        adapter.setClickListener(listener);
    }
}
