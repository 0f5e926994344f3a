/*
 * Adds left and right insets of 12dp to grid items whose span size is 12 and logs every offset and
 * draw pass under the tag "HHH". Only getItemOffsets changes layout; the draw hooks defer to the
 * superclass and log.
 */
package com.pelvitec.movie.home.mvp.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;

import timber.log.Timber;

public class MultiItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without a layout manager the offsets stay as the superclass set them.
        if(layoutManager == null){
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come first or
        // grids would take the linear branch.
        if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(childPosition);
            Timber.tag("HHH").i("GridLayoutManager spanSize: " + gridLayoutManager.getSpanSizeLookup().getSpanSize(childPosition));
            setLinearOffset(outRect, childPosition, itemCount, spanSize, view);
        }else if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            Timber.tag("HHH").i(" LinearLayoutManager orientation: " + linearLayoutManager.getOrientation());
        }
        Timber.tag("HHH").i("getItemOffsets childPosition: " + childPosition + " itemCount:" + itemCount);
    }


    /**
     * Only a span size of exactly 12 gets insets; any other size keeps the offsets unchanged. For
     * example, at a density of 2 the insets are 24px on each side.
     */
    private void setLinearOffset(Rect outRect , int childPosition, int itemCount, int spanSize, View view){
        int length12 = ArmsUtils.dip2px(view.getContext(),12);
        if(spanSize == 12) {
            outRect.left = length12;
            outRect.right = length12;
        }
    }

    /**
     * Logs each pass and draws nothing beyond what the superclass draws.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        Timber.tag("HHH").i("onDraw");
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        Timber.tag("HHH").i("onDrawOver");
    }
}
