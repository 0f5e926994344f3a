/*
 * Spaces the items of a linear list and paints the gaps. getItemOffsets reserves the gap before
 * each item and, with TYPE_WITH_START_END, also before the first and after the last; onDraw fills
 * those same areas with the paint. A vertical LinearLayoutManager gets top and bottom gaps, and
 * any other layout manager gets left and right ones. The Builder sets width, colour and type once,
 * as the fields are final.
 */
package com.pelvitec.movie.commonres.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a linear list: a gap of the given width (drawn in the given colour) between items,
 * and with {@link DividerType#TYPE_WITH_START_END} also before the first and after the last.
 */
public class RvDivider extends RecyclerView.ItemDecoration {

    public enum DividerType {
        TYPE_NORMAL, TYPE_WITH_START_END
    }

    private final int width;
    private final DividerType type;
    private final Paint paint = new Paint();

    private RvDivider(Builder builder) {
        width = builder.width;
        type = builder.type;
        paint.setColor(builder.color);
    }

    public int getWidth() {
        return width;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With width 2 and three items, TYPE_NORMAL gives leading gaps 0, 2, 2 and no trailing
        // ones; TYPE_WITH_START_END gives 2, 2, 2 and a trailing 2 on the last item.
        int before = position == 0 ? (type == DividerType.TYPE_WITH_START_END ? width : 0) : width;
        int after = position == count - 1 && type == DividerType.TYPE_WITH_START_END ? width : 0;
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0, the Builder's default when color is never called, draws nothing and leaves the
        // gaps showing the background.
        if (paint.getColor() == 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Recomputed as in getItemOffsets, so each painted rectangle covers exactly the offset
            // reserved beside the child.
            int before = position == 0 ? (type == DividerType.TYPE_WITH_START_END ? width : 0) : width;
            int after = position == state.getItemCount() - 1 && type == DividerType.TYPE_WITH_START_END ? width : 0;
            if (vertical) {
                c.drawRect(child.getLeft(), child.getTop() - before, child.getRight(), child.getTop(), paint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + after, paint);
            } else {
                c.drawRect(child.getLeft() - before, child.getTop(), child.getLeft(), child.getBottom(), paint);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + after, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int width;
        /**
         * An ARGB colour value passed straight to the paint, not a resource id.
         */
        private int color;
        private DividerType type = DividerType.TYPE_NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder widthDp(float dp) {
            // Converted to pixels by display density and truncated: 1 dp at density 3 is 3 px, and
            // 0.5 dp at density 1 is 0.
            this.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder widthPx(int px) {
            this.width = px;
            return this;
        }

        public Builder type(DividerType type) {
            this.type = type;
            return this;
        }

        public RvDivider build() {
            return new RvDivider(this);
        }
    }
}
