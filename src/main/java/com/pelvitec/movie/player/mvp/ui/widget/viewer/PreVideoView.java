/*
 * Adapts the shared HVideoView player into a compact preview player. Its own attacher is built
 * during init. Top bar, speed, resolution, back and fullscreen controls stay hidden, and the main
 * layout starts at a fixed height. The volume, brightness, seek-progress, ads and user-line hooks
 * are emptied out. On prepare, the view hides speed and resolution again and lets portrait videos
 * take the full height. Touches reach the gesture detector before the parent's touch handling.
 */
package com.pelvitec.movie.player.mvp.ui.widget.viewer;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoView;
import com.pelvitec.movie.player.mvp.uitls.AnimationUtil;

public class PreVideoView extends HVideoView {
    public VideoViewAttacher attacher;
    public PreVideoView(Context context) {
        super(context);
    }

    public PreVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Created in init, which the parent presumably runs during construction, so getSuppMatrix
        // and setOnMatrixChangeListener rely on it already existing.
        attacher = new VideoViewAttacher(this);
        isNormal = true;
        ViewGroup.LayoutParams lp = layoutMain.getLayoutParams();
        // 800 is raw pixels, not dp, so the preview's height varies with screen density;
        // onPrepared may later replace it.
        lp.height = 800;
        layoutMain.setLayoutParams(lp);
        findViewById(R.id.layout_top).setVisibility(GONE);
        setViewShowState(tvSpeed, View.GONE);
        setViewShowState(tvResolution, View.GONE);
        setViewShowState(ivBack, View.GONE);
        setViewShowState(getFullscreenButton(), View.GONE);
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    protected void setViewShowState(View view, int visibility){
        if(view == null) {
            return;
        }
        int id = view.getId();
        // Any request for layout_top, including VISIBLE, ends with it GONE, so the top bar can
        // never reappear through this method.
        if (id == R.id.layout_top){//关闭播放器顶部的全屏效果
            view.setVisibility(View.GONE);
            return;
        }
        // Visibility is compared before it is set: if nothing changed, the method returns and no
        // slide animation is attached.
        boolean translataion = (view.getVisibility() == visibility);
        view.setVisibility(visibility);
        if (translataion)
            return;
        if (isMiniSize) {
            return;
        }

        // 隐藏或显示底部播放条的动画
        if (getCurrentState() != 1 && getCurrentState() != 3 && id == R.id.layout_bottom) {
            // Only the bottom bar animates, and only while the state is neither 1 nor 3. VISIBLE
            // picks moveBottom2Self and any other value picks moveSelf2Bottom, each given 150.
            if (visibility == View.VISIBLE){
                mBottomContainer.setAnimation(AnimationUtil.moveBottom2Self(150));
            } else {
                mBottomContainer.setAnimation(AnimationUtil.moveSelf2Bottom(150));
            }
        }

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        disableLongClick();
        // Repeated after super.onPrepared, so these labels end GONE whatever the parent call did
        // to them.
        setViewShowState(tvSpeed, View.GONE);
        setViewShowState(tvResolution, View.GONE);
        // For a 1080x1920 video, height exceeds width and the layout switches to MATCH_PARENT.
        // Square or landscape video keeps the height from init.
        if(getCurrentVideoHeight() > getCurrentVideoWidth()) {
            ViewGroup.LayoutParams lp = layoutMain.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutMain.setLayoutParams(lp);
        }
    }

    /**
     * The empty bodies replace the parent's popups for volume, brightness and seek progress.
     */
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void onBrightnessSlide(float percent) {
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to gestureDetector first; the return value still comes from the
        // parent's handling.
        gestureDetector.onTouchEvent(event);
        return super.onTouch(v, event);
    }

    public void getSuppMatrix(Matrix matrix) {
        // Copies the attacher's supplementary matrix into the caller's matrix.
        attacher.getSuppMatrix(matrix);
    }

    @Override
    public void updateAdsState(int status) {

    }

    @Override
    public void showUserLineView() {

    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

}
