package com.pelvitec.movie.commonres.widget.stickyview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
                }
            } else if (next == null) {
                next = child;
            }
        }
        if (currentHeader == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        if (parent.getChildAdapterPosition(first) < currentHeaderPosition) {
            // scrolled back above the header: the header is in the list again
            currentHeader = null;
            currentHeaderPosition = RecyclerView.NO_POSITION;
            currentHeaderBitmap = null;
            return;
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

    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
