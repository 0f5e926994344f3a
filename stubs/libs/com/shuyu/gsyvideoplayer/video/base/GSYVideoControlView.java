// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the controls of a player view. It
// inflates getLayoutId() and finds its parts by id name: start, surface_container, thumb, layout_top,
// layout_bottom, progress, current, total, fullscreen, back, title, loading, lock_screen. Taps on the
// picture toggle the controls, a double tap plays or pauses, a long press calls showLongTouchDialog, a
// horizontal drag seeks and a vertical one changes volume (right half) or brightness (left half). The
// controls hide by themselves after the dismiss time; the progress is reported while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget;
    protected boolean mIsTouchWigetFull;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mTouchingProgressBar;
    /**
     * In this stub the flag is only stored, and clickStartIcon starts playing without checking the
     * network, unlike GSYVideoPlayer, which shows a wifi prompt before playing on a mobile network
     * while this flag is on.
     */
    protected boolean mNeedShowWifiTip;
    protected boolean mLongPressEnabled;
    protected boolean mLongTouching;
    protected int mDismissControlTime;
    protected int mSeekTimePosition;
    /** The longest jump, in ms, that a drag across the whole width seeks (0: the whole video). */
    protected int mSeekMaxTime;
    protected int mGestureDownVolume;
    protected float mDownX;
    protected float mDownY;
    protected float mBrightnessData;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private ViewTwoTouch mViewTwoTouch;
    protected GestureDetector gestureDetector;
    // made in init(), which runs from the base constructor before field initialisers would
    private Handler mHandler;
    private Runnable mProgressTask;
    private Runnable mDismissControlTask;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mIsTouchWiget = true;
        mIsTouchWigetFull = true;
        mNeedShowWifiTip = true;
        mLongPressEnabled = true;
        mDismissControlTime = 2500;
        mBrightnessData = -1;
        mHandler = new Handler(Looper.getMainLooper());
        mProgressTask = new Runnable() {
            @Override
            public void run() {
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    int position = getCurrentPositionWhenPlaying();
                    int duration = getDuration();
                    int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                    setProgressAndTime(progress, getGSYVideoManager().getBufferedPercentage(), position, duration);
                }
                mHandler.postDelayed(this, 300);
            }
        };
        mDismissControlTask = () -> {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                    && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
                hideAllWidget();
                setViewShowState(mLockScreen, GONE);
            }
        };
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        } else {
            buildDefaultLayout(context);
        }
        mStartButton = find("start", mStartButton);
        mTextureViewContainer = find("surface_container", mTextureViewContainer);
        mThumbImageViewLayout = find("thumb", mThumbImageViewLayout);
        mTopContainer = find("layout_top", mTopContainer);
        mBottomContainer = find("layout_bottom", mBottomContainer);
        mProgressBar = find("progress", mProgressBar);
        mCurrentTimeTextView = find("current", mCurrentTimeTextView);
        mTotalTimeTextView = find("total", mTotalTimeTextView);
        mFullscreenButton = find("fullscreen", mFullscreenButton);
        mBackButton = find("back", mBackButton);
        mTitleTextView = find("title", mTitleTextView);
        mLoadingProgressBar = find("loading", mLoadingProgressBar);
        mLockScreen = find("lock_screen", mLockScreen);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> lockTouchLogic());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        mViewTwoTouch = new ViewTwoTouch(this);
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle();
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongPressEnabled && mCurrentState == CURRENT_STATE_PLAYING && !mChangePosition
                        && !mChangeVolume && !mBrightness) {
                    mLongTouching = true;
                    showLongTouchDialog();
                }
            }
        });
    }

    /** The parts of a player built in code, for a view that has no layout. */
    private void buildDefaultLayout(Context context) {
        android.widget.FrameLayout surface = new android.widget.FrameLayout(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureViewContainer = surface;
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        mStartButton = start;
        mLoadingProgressBar = new android.widget.ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        android.widget.LinearLayout bottom = new android.widget.LinearLayout(context);
        mCurrentTimeTextView = new TextView(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mFullscreenButton = new ImageView(context);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new android.widget.LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        mBottomContainer = bottom;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name, T current) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return current;
        }
        View view = findViewById(id);
        return view != null ? (T) view : current;
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START || state == CURRENT_STATE_PAUSE) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            setProgressAndTime(0, 0, 0, 0);
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            setProgressAndTime(100, 100, getDuration(), getDuration());
        }
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPauseClear();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToCompleteClear();

    protected abstract void hideAllWidget();

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            clickStartIcon();
        } else if (v == mTextureViewContainer && mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
        }
    }

    /** Starts from the beginning, pauses, or resumes, as the state calls for. */
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) {
                    hideAllWidget();
                } else {
                    changeUiToPreparingShow();
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                    startDismissControlViewTimer();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
                break;
            default:
                break;
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        touchDoubleUp();
    }

    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            clickStartIcon();
        }
    }

    public void disableLongClick() {
        mLongPressEnabled = false;
    }

    public void enableLongClick() {
        mLongPressEnabled = true;
    }

    public void setSeekMaxTime(int seekMaxTime) {
        mSeekMaxTime = seekMaxTime;
    }

    protected void showLongTouchDialog() {
    }

    protected void dismissLongTouchDialog() {
    }

    public void setTwoTouchScale(boolean twoTouchScale) {
        mViewTwoTouch.setTwoTouchScale(twoTouchScale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) {
            return false;
        }
        if (mViewTwoTouch.isTwoTouchScale() && mViewTwoTouch.onAnimaTouchEventInternal(event)) {
            return true;
        }
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle();
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                mGestureDownVolume = mAudioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
                cancelDismissControlViewTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if ((mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget) && !mLongTouching) {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Decides, once a drag is long enough, whether it seeks, sets the volume or the brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int threshold = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
        if (absDeltaX > threshold || absDeltaY > threshold) {
            cancelProgressTimer();
            if (absDeltaX >= threshold) {
                mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
                mSeekTimePosition = getCurrentPositionWhenPlaying();
            } else if (mDownX < getWidth() * 0.5f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        if (mChangePosition) {
            int duration = getDuration();
            int range = mSeekMaxTime > 0 ? Math.min(duration, mSeekMaxTime) : duration;
            mSeekTimePosition = (int) (getCurrentPositionWhenPlaying() + deltaX * range / width);
            mSeekTimePosition = Math.max(0, Math.min(duration, mSeekTimePosition));
            showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition,
                    CommonUtil.stringForTime(duration), duration);
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
            int volume = (int) (mGestureDownVolume - deltaY * 3 * max / height);
            mAudioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            showVolumeDialog(-deltaY, max > 0 ? Math.max(0, Math.min(max, volume)) * 100 / max : 0);
        } else if (mBrightness) {
            onBrightnessSlide(-deltaY * 3 / height);
        }
    }

    /** Sets the window brightness to the one at the drag's start plus percent (of the full range). */
    protected void onBrightnessSlide(float percent) {
        if (!(getActivityContext() instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) getActivityContext()).getWindow().getAttributes();
        if (mBrightnessData < 0) {
            mBrightnessData = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        }
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, mBrightnessData + percent));
        ((Activity) getActivityContext()).getWindow().setAttributes(lp);
        showBrightnessDialog(lp.screenBrightness);
    }

    protected void touchSurfaceUp() {
        if (mChangePosition) {
            seekTo(mSeekTimePosition);
            int duration = getDuration();
            setProgressAndTime(duration > 0 ? (int) (mSeekTimePosition * 100L / duration) : 0,
                    getGSYVideoManager().getBufferedPercentage(), mSeekTimePosition, duration);
        }
        if (mLongTouching) {
            mLongTouching = false;
            dismissLongTouchDialog();
        }
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        mBrightnessData = -1;
        if (mChangePosition || mChangeVolume || mBrightness) {
            startProgressTimer();
        }
        startDismissControlViewTimer();
    }

    /**
     * This dialog hook and the ones below it have empty bodies in this stub, so seeking, volume
     * and brightness drags show nothing until a subclass overrides them; in GSYVideoPlayer these
     * hooks are abstract in this class.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void dismissBrightnessDialog() {
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockCurScreen) {
            hideAllWidget();
        } else {
            onClickUiToggle();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int duration = getDuration();
            if (mCurrentTimeTextView != null && duration > 0) {
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * duration / 100));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isInPlayingState()) {
            seekTo((long) seekBar.getProgress() * getDuration() / 100);
        }
        startProgressTimer();
        startDismissControlViewTimer();
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
        if (mProgressBar == null || mTouchingProgressBar) {
            return;
        }
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(secProgress);
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
    }

    protected void startProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected void startDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void release() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        super.release();
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
