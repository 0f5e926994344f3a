// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the base of the player views. It holds
// the url and the play state, plays through the shared GSYVideoManager and tells the VideoAllCallBack of
// its events; setStateAndUi moves the state, and subclasses show it.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected int mRotate = 0;
    protected int mBufferPoint;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected float mSpeed = 1;
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mReleaseWhenLossAudio = true;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected String mPlayerErrorInfo;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewContainer;
    protected GSYTextureView mTextureView;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public abstract int getLayoutId();

    protected abstract void setStateAndUi(int state);

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mMapHeadData.clear();
        if (mapHeadData != null) {
            mMapHeadData.putAll(mapHeadData);
        }
        return setUp(url, cacheWithPlay, cachePath, title, true);
    }

    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * prepareVideo here never asks mAudioManager for audio focus, unlike GSYVideoPlayer, which
     * requests it before preparing. onAudioFocusChangeListener is never set and
     * mReleaseWhenLossAudio changes nothing, so losing focus to another app neither pauses nor
     * releases this player.
     */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        addTextureView();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
    }

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView == null) {
            mTextureView = new GSYTextureView(getContext());
        }
        if (mTextureView.getParent() != mTextureViewContainer) {
            if (mTextureView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
            mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        changeTextureViewShowType();
    }

    /** Sizes the picture to the view as GSYVideoType's show type says, turned by mRotate. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null) {
            return;
        }
        mTextureView.setRotation(mRotate);
        int videoWidth = getCurrentVideoWidth();
        int videoHeight = getCurrentVideoHeight();
        int width = mTextureViewContainer != null ? mTextureViewContainer.getWidth() : getWidth();
        int height = mTextureViewContainer != null ? mTextureViewContainer.getHeight() : getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int type = GSYVideoType.getShowType();
        if (type != GSYVideoType.SCREEN_MATCH_FULL && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9 : type == GSYVideoType.SCREEN_TYPE_4_3 ? 4f / 3
                    : (float) videoWidth / videoHeight;
            boolean wider = (float) width / height > ratio;
            if (type == GSYVideoType.SCREEN_TYPE_FULL ? !wider : wider) {
                lp.height = height;
                lp.width = (int) (height * ratio);
            } else {
                lp.width = width;
                lp.height = (int) (width / ratio);
            }
        }
        mTextureView.setLayoutParams(lp);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        changeTextureViewShowType();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSeekOnStart = 0;
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Another view took over the player, or it was released: back to the start. */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSeekOnStart = 0;
        mCurrentPosition = 0;
        if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferPoint = percent;
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        onPlayErrorInfo(what, "what:" + what + ", extra:" + extra);
    }

    /** Keeps the reason in mPlayerErrorInfo, then stops playing and shows the error. */
    public void onPlayErrorInfo(int errorState, String errorInfo) {
        mPlayerErrorInfo = errorInfo;
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    private int mStateBeforeBuffering = CURRENT_STATE_PLAYING;

    @Override
    public void onInfo(int what, int extra) {
        if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
                mStateBeforeBuffering = mCurrentState;
            }
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END
                && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(mStateBeforeBuffering);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        changeTextureViewShowType();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            GSYVideoManager manager = GSYVideoManager.instance();
            mCurrentPosition = manager.getCurrentPosition();
            manager.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager manager = GSYVideoManager.instance();
            if (seek && mCurrentPosition > 0) {
                manager.seekTo(mCurrentPosition);
            }
            manager.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoSpeedPlay(float speed) {
        mSpeed = speed;
        GSYVideoManager.instance().setSpeed(speed);
    }

    public void release() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.releaseMediaPlayer();
            manager.setListener(null);
        }
        mSeekOnStart = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        GSYVideoManager.instance().seekTo(position);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return (int) GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return (int) GSYVideoManager.instance().getDuration();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getCurrentVideoWidth() {
        return GSYVideoManager.instance().getVideoWidth();
    }

    public int getCurrentVideoHeight() {
        return GSYVideoManager.instance().getVideoHeight();
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public ViewGroup getmTextureViewContainer() {
        return mTextureViewContainer;
    }

    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }
}
