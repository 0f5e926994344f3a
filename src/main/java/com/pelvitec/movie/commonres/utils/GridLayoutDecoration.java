/*
 * Computes the offsets of each grid item so that items with different span sizes share each row's
 * gaps evenly. getItemOffsets reads the span index, span size and row from the GridLayoutManager's
 * span lookup, derives the left and right offsets, and caches the result by adapter position.
 * Cached offsets are keyed only by position, so reset must be called after items are inserted,
 * removed or change their span.
 */
package com.pelvitec.movie.commonres.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Even gaps in a grid whose items span different numbers of columns: horizontalSpace pixels
 * between neighbours of a row (none at the outer edges) and verticalSpace above every row but
 * the first. Offsets are computed once per position; reset forgets them after the list changed.
 */
public class GridLayoutDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int spanCount;
    private final int verticalSpace;
    private final Map<Integer, Rect> cache = new HashMap<>();
    private boolean log;

    public GridLayoutDecoration(int horizontalSpace, int spanCount, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.spanCount = spanCount;
        this.verticalSpace = verticalSpace;
    }

    public void reset() {
        cache.clear();
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Rect known = cache.get(position);
        if (known != null) {
            outRect.set(known);
            return;
        }
        int spanIndex = 0;
        int spanSize = spanCount;
        int row = position;
        // Without a GridLayoutManager, each item counts as a full-width row of its own, with its
        // position as its row number.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = lm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, lm.getSpanCount());
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, lm.getSpanCount());
        }
        // With horizontalSpace 30 and spanCount 3, single-span items get left/right (0,20),
        // (10,10) and (20,0): each loses 20 pixels and neighbours end up 30 apart. An item
        // spanning all columns gets (0,0).
        int left = horizontalSpace * spanIndex / spanCount;
        int right = horizontalSpace - horizontalSpace * (spanIndex + spanSize) / spanCount;
        int top = row > 0 ? verticalSpace : 0;
        outRect.set(left, top, right, 0);
        cache.put(position, new Rect(outRect));
        if (log) {
            Log.d("GridLayoutDecoration", "position=" + position + " span=" + spanIndex + "+" + spanSize + " row=" + row + " -> " + outRect);
        }
    }
}
