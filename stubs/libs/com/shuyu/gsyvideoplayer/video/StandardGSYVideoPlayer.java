// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the standard player view, which shows
// for each state the controls that fit it (top and bottom bars, start button, loading, cover).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * This stub overrides none of the progress, volume or brightness dialog hooks, so drags on the
 * picture show no dialog, unlike GSYVideoPlayer's standard player, which shows its own dialog for
 * each of them.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout "video_layout_standard" if the app has one; else the parts are built in code. */
    @Override
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    private void show(boolean top, boolean bottom, boolean start, boolean loading, boolean thumb) {
        setViewShowState(mTopContainer, top ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, bottom ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setViewShowState(mLoadingProgressBar, loading ? VISIBLE : INVISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb ? VISIBLE : INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull && (top || bottom) ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        show(true, false, true, false, true);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(true, true, false, true, false);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(true, true, true, false, false);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(true, true, true, false, false);
    }

    @Override
    protected void changeUiToError() {
        show(false, false, true, false, false);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(true, true, true, false, true);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(true, true, false, true, false);
    }

    @Override
    protected void changeUiToPlayingClear() {
        show(false, false, false, false, false);
    }

    @Override
    protected void changeUiToPauseClear() {
        show(false, false, false, false, false);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        show(false, false, false, true, false);
    }

    @Override
    protected void changeUiToCompleteClear() {
        show(false, false, true, false, true);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** The start button shows pause while playing and play otherwise. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
