/*
 * A full-screen video page built on LVideoBaseFragment that adds one gesture. Touch events passed
 * in through onVideoTouchEvent switch to the simple player when exactly two pointers are down, and
 * a flag makes each gesture switch only once.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.lvideo.di.component.DaggerLVideoSingleVideoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoSingleVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVideoSingleVideoPresenter;

/**
 * One short video (argument "video_id"), full screen, in LVideoSingleVideoActivity.
 */
public class LVideoSingleVideoFragment extends LVideoBaseFragment<LVideoSingleVideoPresenter> implements LVideoSingleVideoContract.View {

    /**
     * Set when the switch happens and cleared only in onPageResume, so every touch until the page
     * comes back is ignored.
     */
    private boolean isGoSimpleVideo = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVideoSingleVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /** A two-finger touch opens the video in the simple player, once a gesture. */
    public void onVideoTouchEvent(MotionEvent event) {
        if (isGoSimpleVideo) return;
        // Exactly two pointers: one finger or three do not switch.
        if (event.getPointerCount() == 2) {
            isGoSimpleVideo = true;
            goSimpleLVideo();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        isGoSimpleVideo = false;
    }
}
