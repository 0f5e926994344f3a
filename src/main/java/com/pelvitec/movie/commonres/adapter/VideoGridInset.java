package com.pelvitec.movie.commonres.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of a grid of videos: spaceDp between the columns of spanCount and between rows,
 * and none at the outer edges.
 */
public class VideoGridInset extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public VideoGridInset(int spaceDp, int spanCount, Context context) {
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, context.getResources().getDisplayMetrics());
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = space * column / spanCount;
        outRect.right = space - space * (column + 1) / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
