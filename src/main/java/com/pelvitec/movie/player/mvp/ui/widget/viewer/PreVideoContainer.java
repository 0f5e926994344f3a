/*
 * Hosts one PreVideoView in a FrameLayout, with full width and its own height, centered. After
 * each layout pass it calls the public attacher, and it forwards matrix-change listeners to that
 * same attacher. The attacher field has to be assigned before the first layout and before a
 * listener is set, because both paths call it without a null check.
 */
package com.pelvitec.movie.player.mvp.ui.widget.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;

public class PreVideoContainer extends FrameLayout {

    PreVideoView videoView;
    public VideoViewAttacher attacher;
    public PreVideoContainer(@NonNull Context context) {
        super(context);
        initView();
    }

    public PreVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // The width fills the container and the height wraps the video view, so Gravity.CENTER
        // mainly places the view vertically.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        videoView = new PreVideoView(getContext());
        addView(videoView, lp);
    }

    public PreVideoView getVideoView() {
        return videoView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs after super has positioned the child, so update works from the bounds just
        // laid out.
        attacher.update();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }
    
}
