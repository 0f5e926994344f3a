/*
 * Scrolls a list by itself. start posts a task that moves the list STEP pixels and reposts itself
 * every INTERVAL ms while running and canRun both hold; stop clears the flag and removes the
 * pending task.
 */
package com.pelvitec.movie.commonres.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List that scrolls by itself, a few pixels every frame, while started and allowed to run
 * (canRun); stop halts it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL = 16;
    private static final int STEP = 2;
    private boolean running;
    private boolean canRun = true;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Both axes get STEP; RecyclerView applies only those its layout manager can
                // scroll.
                scrollBy(STEP, STEP);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanRun() {
        return canRun;
    }

    public void setCanRun(boolean canRun) {
        // With false, the next tick ends the chain; setting true again doesn't resume it, so start
        // must be called.
        this.canRun = canRun;
    }


    public void start() {
        if (running) {
            stop();
        }
        running = true;
        postDelayed(poll, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
