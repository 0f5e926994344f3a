package com.pelvitec.movie.commonres.utils;

import android.view.View;

/**
 * Side entrance over a list: while the list scrolls it steps half aside and fades, and it comes
 * back fully a moment after the list stops (or at once with showNow).
 */
public class RecyclerViewController {

    public static final long SHOW_DELAY = 1000;
    private final View view;
    private final Runnable showTask = this::showNow;
    private boolean hidden;

    public RecyclerViewController(View view) {
        this.view = view;
    }

    public void onListScrolling() {
        view.removeCallbacks(showTask);
        if (!hidden) {
            hidden = true;
            view.animate().translationX(view.getWidth() / 2f).alpha(0.5f).setDuration(200).start();
        }
    }

    public void onListIdle() {
        view.removeCallbacks(showTask);
        view.postDelayed(showTask, SHOW_DELAY);
    }

    public void showNow() {
        view.removeCallbacks(showTask);
        hidden = false;
        view.animate().translationX(0).alpha(1f).setDuration(200).start();
    }

    public void release() {
        view.removeCallbacks(showTask);
        view.animate().cancel();
    }
}
