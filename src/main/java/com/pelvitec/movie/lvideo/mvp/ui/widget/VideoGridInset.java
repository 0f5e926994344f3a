/*
 * Item decoration for a three-column grid. It splits the gap by position modulo 3 and forces every
 * item to the given height.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName: VideoGridInset
 */
public class VideoGridInset extends RecyclerView.ItemDecoration {

    float height;
    private int space;

    public VideoGridInset(int space, float height) {
        this.space = space;
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        // With space 30, column 0 gets right 20, column 1 gets left 10 and right 10, and column 2
        // gets left 20, so each column gives up 20. Integer division means space 10 yields 6, 3+3
        // and 6.
        if (parent.getChildLayoutPosition(v) % 3 == 0) {
            outRect.right = space / 3 * 2;
        } else if (parent.getChildLayoutPosition(v) % 3 == 1) {
            outRect.left = space / 3 ;
            outRect.right = space / 3;
        } else if (parent.getChildLayoutPosition(v) % 3 == 2) {
            outRect.left = space / 3 *2;
        }

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = (int) height;
        v.setLayoutParams(params);

    }

}
