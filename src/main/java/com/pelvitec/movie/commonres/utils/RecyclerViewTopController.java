package com.pelvitec.movie.commonres.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * "Back to top" button of a list: shown once the list is scrolled more than one list height
 * down; a tap scrolls back to the top, hides it, and tells the given listener.
 */
public class RecyclerViewTopController {

    private final RecyclerView recyclerView;
    private final View topView;
    private int scrolled;

    public RecyclerViewTopController(RecyclerView recyclerView, View topView, View.OnClickListener listener) {
        this.recyclerView = recyclerView;
        this.topView = topView;
        topView.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrolled = Math.max(0, scrolled + dy);
                topView.setVisibility(scrolled > rv.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        topView.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            scrolled = 0;
            topView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
