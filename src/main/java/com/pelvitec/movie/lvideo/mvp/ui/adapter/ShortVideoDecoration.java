/*
 * Spaces the cards of a two-column grid. Each card gets half a gap on its inner side and a full
 * gap below, so the two columns meet with one full gap between them.
 */
package com.pelvitec.movie.lvideo.mvp.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of a two-column grid of short-video cards.
 */
public class ShortVideoDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 4;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 4 dp in pixels, truncated. At density 2.75 that is 11, so each inner side gets 5 and the
        // gutter is 10.
        int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        // Even adapter positions are taken as the left column, which matches only a two-span
        // layout.
        outRect.left = position % 2 == 0 ? 0 : space / 2;
        outRect.right = position % 2 == 0 ? space / 2 : 0;
        outRect.bottom = space;
    }
}
