package com.pelvitec.movie.commonres.widget.stickyview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section being read at the top of a list. A header is an item whose
 * view is tagged {@link #STICKY_TAG} (or Boolean.TRUE); once it scrolls above the top it is drawn there, until the
 * next header pushes it out.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public static final String STICKY_TAG = "sticky";
    private View currentHeader;
    private int currentHeaderPosition = RecyclerView.NO_POSITION;
    private Bitmap currentHeaderBitmap;
    private int headerViewType;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View next = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!STICKY_TAG.equals(child.getTag()) && !Boolean.TRUE.equals(child.getTag())) {
                continue;
            }
            int position = parent.getChildAdapterPosition(child);
            if (child.getTop() <= 0) {
                if (position >= currentHeaderPosition || currentHeader == null || child == currentHeader) {
                    if (child != currentHeader || position != currentHeaderPosition || currentHeaderBitmap == null) {
                        currentHeaderBitmap = snapshot(child);
                    }
                    currentHeader = child;
                    currentHeaderPosition = position;
                    headerViewType = parent.getChildViewHolder(child).getItemViewType();
                }
            } else if (next == null) {
                next = child;
            }
        }
        if (currentHeaderBitmap == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        if (firstPosition < currentHeaderPosition) {
            // scrolled back above the header: the header is in the list again, and the header of
            // the section now at the top, if there is one, is drawn in its place
            currentHeader = null;
            currentHeaderPosition = firstPosition;
            while (currentHeaderPosition >= 0
                    && parent.getAdapter().getItemViewType(currentHeaderPosition) != headerViewType) {
                currentHeaderPosition--;
            }
            if (currentHeaderPosition < 0) {
                currentHeaderPosition = RecyclerView.NO_POSITION;
                currentHeaderBitmap = null;
                return;
            }
            currentHeaderBitmap = snapshot(bound(parent, currentHeaderPosition));
        }
        int offset = 0;
        if (next != null && next.getTop() < currentHeaderBitmap.getHeight()) {
            offset = next.getTop() - currentHeaderBitmap.getHeight();
        }
        c.save();
        c.translate(0, offset);
        c.drawBitmap(currentHeaderBitmap, 0, 0, null);
        c.restore();
    }

    /** A new view of the item at position, bound and laid out in the list as its rows are. */
    private static View bound(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams() != null
                ? view.getLayoutParams() : parent.getLayoutManager().generateDefaultLayoutParams();
        view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        parent.getPaddingLeft() + parent.getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
