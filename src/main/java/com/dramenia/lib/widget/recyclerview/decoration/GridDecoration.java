/*
 * Computes each child's offsets from its adapter position, with the column taken as position
 * modulo spanCount. The first and last columns take the outer left and right margins, and inner
 * sides take half the horizontal gap. Every row but the first gets verticalSpace on top. Each item
 * is assumed to take one span.
 */
package com.dramenia.lib.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a grid: gaps between columns and rows, and the grid's own left and right edges. */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int left;
    private final int right;

    public GridDecoration(int spanCount, int horizontalSpace, int verticalSpace, int left, int right) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with spanCount 3, position 4 is column 1 and gets a half gap on both sides,
        // while position 5 is column 2 and gets right on its right side.
        int column = position % spanCount;
        // Two neighbouring half gaps add up to horizontalSpace; an odd gap loses a pixel, so 9
        // gives 4 + 4.
        outRect.left = column == 0 ? left : horizontalSpace / 2;
        outRect.right = column == spanCount - 1 ? right : horizontalSpace / 2;
        // Positions 0 to spanCount - 1 form the first row and get no top offset.
        outRect.top = position < spanCount ? 0 : verticalSpace;
    }
}
