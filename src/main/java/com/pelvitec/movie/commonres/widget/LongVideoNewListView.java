package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The newer look of a film in a search result: all of its category tags on one row.
 */
public class LongVideoNewListView extends LongVideoListView {

    public LongVideoNewListView(Context context) {
        this(context, null);
    }

    public LongVideoNewListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int maxTagLines() {
        return 1;
    }
}
