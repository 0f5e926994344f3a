/*
 * Linear layout manager that never scrolls vertically. The context-only constructor forces
 * horizontal orientation, while the other constructors keep the orientation they are given.
 */
package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class UnmovableHorizontalLayoutManager extends LinearLayoutManager {
    public UnmovableHorizontalLayoutManager(Context context) {
        super(context);
        setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public UnmovableHorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public UnmovableHorizontalLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // With a vertical orientation this leaves the list unable to scroll at all.
        return false;
    }
}
