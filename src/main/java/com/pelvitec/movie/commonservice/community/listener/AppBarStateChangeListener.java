package com.pelvitec.movie.commonservice.community.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset into states and reports each change of state once: fully expanded,
 * fully collapsed, collapsing past a third of the way (MIDDLE_COLLAPSED_UP_3_1), expanding back
 * within two thirds (MIDDLE_COLLAPSED_DOWN_3_2), or in between (IDLE).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE,
        MIDDLE_COLLAPSED_UP_3_1,
        MIDDLE_COLLAPSED_DOWN_3_2
    }

    private State mCurrentState = State.IDLE;
    private int mLastOffset;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        int offset = Math.abs(verticalOffset);
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (offset >= range) {
            state = State.COLLAPSED;
        } else if (offset > mLastOffset && offset * 3 >= range) {
            state = State.MIDDLE_COLLAPSED_UP_3_1;
        } else if (offset < mLastOffset && offset * 3 <= range * 2) {
            state = State.MIDDLE_COLLAPSED_DOWN_3_2;
        } else {
            state = mCurrentState == State.EXPANDED || mCurrentState == State.COLLAPSED ? State.IDLE : mCurrentState;
        }
        mLastOffset = offset;
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
