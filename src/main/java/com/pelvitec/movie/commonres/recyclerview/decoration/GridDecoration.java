/*
 * Gives each grid cell offsets so that columns share the horizontal gap evenly. Rows after the
 * first get the vertical gap on top, and the first and last rows get the outer margins.
 */
package com.pelvitec.movie.commonres.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid of spanCount columns: horizontal pixels between columns, vertical pixels
 * between rows, and the given top and bottom margins around the whole grid.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontal;
    private final int vertical;
    private final int top;
    private final int bottom;

    public GridDecoration(int spanCount, int horizontal, int vertical, int top, int bottom) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int count = state.getItemCount();
        int column = position % spanCount;
        int rows = (count + spanCount - 1) / spanCount;
        int row = position / spanCount;
        // Column c takes horizontal*c/spanCount on the left and the rest of its share on the
        // right. With 3 columns and 30 px, left/right are 0/20, 10/10 and 20/0, so each gap sums
        // to 30 and every cell loses 20.
        outRect.left = horizontal * column / spanCount;
        outRect.right = horizontal - horizontal * (column + 1) / spanCount;
        outRect.top = row == 0 ? top : vertical;
        outRect.bottom = row == rows - 1 ? bottom : 0;
    }
}
