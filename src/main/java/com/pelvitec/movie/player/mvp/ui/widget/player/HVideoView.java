/*
 * Extends the HVideoPlayer base of the GSYVideoPlayer library into a full player screen. It binds
 * the control views and hosts pop-up panels for speed, settings, clarity and line choice. It also
 * shows pause and timed overlay ads and switches between mini, normal and full-screen layouts. A
 * video starts through setResourceAndPlay, which resets state, picks a resolution, obtains a URL
 * and calls playUrl; playUrl either plays a header clip before the main URL or plays the URL
 * directly. Library callbacks such as onPrepared, setProgressAndTime and the changeUiTo methods
 * then drive the overlays, keeping orientation, watch time and the last UI state in shared fields.
 * Host code is reached through PlayerStatesListener and EventBus, and onDestroy must be called to
 * undo the EventBus registration made in init and to release audio focus.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ArrayUtils;
import com.common.use.util.NetworkUtils;
import com.common.use.util.StringUtils;
import com.danikula.videocache.api.IpfsProxy;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.loading.LoadingView;
import com.pelvitec.movie.commonres.view.VideoPhoneView;
import com.pelvitec.movie.commonres.widget.BatteryView;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.IpfsMapBean;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.operation.service.OperationManager;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.model.VideoInfo;
import com.pelvitec.movie.player.mvp.presenter.ClingDeviceCtl;
import com.pelvitec.movie.player.mvp.ui.widget.BasePlayerDialogView;
import com.pelvitec.movie.player.mvp.ui.widget.ClarityChoiceView;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerDialogFrameLayout;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerUserLineView;
import com.pelvitec.movie.player.mvp.ui.widget.TipTopCommonView;
import com.pelvitec.movie.player.mvp.ui.widget.VideoSettingView;
import com.pelvitec.movie.player.mvp.ui.widget.VideoSpeedPlayView;
import com.pelvitec.movie.player.mvp.ui.widget.listener.ChangeUserNetLine;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesListener;
import com.pelvitec.movie.player.mvp.ui.widget.log.RecordPlayerLog;
import com.pelvitec.movie.player.mvp.uitls.AnimationUtil;
import com.pelvitec.movie.player.mvp.uitls.PlayerAdsSizeLayoutUtils;
import com.pelvitec.movie.player.mvp.uitls.PreviewUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.HVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class HVideoView extends HVideoPlayer implements IPlayerLifeController {

    /**
     * Twelve minutes in milliseconds: 12 * 60 * 1000 = 720000.
     */
    public static int SEEK_MAX_TIME = 12 * 60 * 1000;
    public RelativeLayout layoutMain;
    public LinearLayout llNoNetwork;
    public TextView tvRefresh;

    protected ImageView ivCover;
    protected RelativeLayout rlBottomMenu;
    private RoundTextView tvAdDetail;
    protected TextView tvVideoNetwork;

    protected ImageView imgUserLine;
    protected ImageView ivSeekTo;
    protected ImageView ivSeekBack;
    public ImageView ivBack;

    protected ImageView ivRightFullScreen;
    private ImageView tvVolume;
    protected LinearLayout topTipContainer;
    public PlayerDialogFrameLayout playerDialogFrameLayout;
    protected TextView tvResolution;
    private TextView tvPlayerNoVip;
    private TextView tvTextShare;
    private TextView tvNotLoginDesc;
    private ImageView ivLogo;
    public RelativeLayout rlError;
    private LinearLayout llNoVip;
    public FrameLayout flClingCastContainer;
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private TextView textError;
    public ClingDeviceCtl mClingDeviceCtl;

    protected RelativeLayout rlAds;
    private ImageView ivAds;
    private ImageView ivAdsClose;

    private RelativeLayout rlOtherAds;
    private ImageView ivOtherAds;
    private ImageView ivOtherAdsClose;

    protected TextView tvSpeed;
    protected LinearLayout llRightInfo;

    private LinearLayout layoutSkip;

    protected ImageView imgSetting;
    protected ImageView imgShare;
    public ImageView imgClingTV;
    protected ImageView imgError;

    private RelativeLayout blackMask;
    private LinearLayout llVideoFast;
    protected RelativeLayout topLayout;
    protected LinearLayout titleLayout;
    protected LinearLayout llLayoutTop;

    protected TextView tvVideoTitle;
    private LinearLayout phoneInfoLayout;
    private VideoPhoneView mVideoPhoneView;
    /**
     * Set by onMiniSize and cleared by onNormalSize and onFullScreen. While it is true,
     * setViewShowState skips its slide animations, the network and resolution error views stay
     * hidden, and every state change hides the controls again.
     */
    protected boolean isMiniSize = false;

    public PlayerStatesListener mStatesListener;

    /**
     * Clarity entries of the current video, assigned by setResourceAndPlay after the caller's list
     * is reversed in place. showResolution and getPlayResolution cast its items to ResourceEntity.
     */
    public List resourceList = new ArrayList<>();

    /**
     * Holds a resolution value, not a list index. It is compared with
     * ResourceEntity.getResolution, and getMovieLabel uses it to pick a label, so it must be
     * updated before a URL is registered with IpfsProxy.
     */
    private int resolutionPosition = 1;

    private boolean isNoVolume = false;

    protected boolean isNoVip = false;

    protected boolean isNoNetWork = false;

    protected boolean isNoResolution = false;

    /**
     * Gates updateAdsState. setAdsUrl turns it back on and onLocalModel turns it off.
     */
    boolean adModel = true;

    /**
     * Gates updateOtherAds. setOtherAdsUrl turns it back on.
     */
    boolean otherAdsModel = true;

    /**
     * Resume position in milliseconds from play history. playUrl treats a zero value as a fresh
     * start, and preSeekOnStart clears it once the seek is queued.
     */
    int lastPosition = 0;

    boolean useLastSeek = false;

    //是否本地播放器
    protected boolean isLocalMode = false;

    /**
     * Set by resetParams and consumed by the next non-ad onPrepared, which puts the speed back to
     * 1.0 for the new video.
     */
    private boolean isNeedRestSpeed = false;
    /**
     * Position in milliseconds captured before a reset so the next start can seek back to it. The
     * line switch, the clarity switch and the cast button fill it.
     */
    long currentPosition = 0;
    /**
     * Watch time in milliseconds after which the timed overlay ad may appear; -1 means no ad was
     * configured. setOtherAdsUrl converts from seconds, so 45 becomes 45000.
     */
    long showTime = -1;

    VideoInfo videoInfo = new VideoInfo();
    /**
     * Recomputed in each onPrepared. It is true only when the preview bean, its address and its
     * thumbnail are all non-null, and it gates the seek-bar thumbnail preview.
     */
    protected boolean mOpenPreView = false;
    RelativeLayout mPreviewLayout;

    /**
     * True when the picture is taller than it is wide after mRotate is applied. It is recomputed
     * in onPrepared and in setProgressAndTime.
     */
    boolean verticalScreen = false;
    /**
     * True when a tall video entered full screen while the activity was landscape.
     * getVerticalScreen then reports false, and quiteFullScreen and resetParams clear it.
     */
    boolean verticalFullInLandMode;
    /**
     * Rotation stored while the header clip plays so that onPrepared of the main video can restore
     * it.
     */
    protected int mainVideoRotate;

    /**
     * Records whether the timed overlay ad is currently due. updateAdsState reads it to bring that
     * ad back when the pause ad hides during playback.
     */
    boolean isShowAds = false;

    /**
     * Cleared while the login or share dialog is open so updateAdsState does not show the pause ad
     * behind it. Each dialog's dismiss listener sets it back to true.
     */
    boolean isShowPauseAd = true;

    /**
     * Records whether the player was already paused when a login or share dialog opened. The
     * dialogs' cancel paths resume playback only when this is false.
     */
    boolean isPaused = false;
    /**
     * When true, the back-icon swaps and the forced portrait switch for tall videos in onPrepared
     * are skipped.
     */
    protected boolean isNormal = false;
    /**
     * Posts the top-tip hide task. This handler and viewRunnableQueue are also passed to
     * ChangeUserNetLine.
     */
    public Handler viewHandler = new Handler();
    private List viewRunnableQueue = new ArrayList();

    private RoundLinearLayout rllLongTouchContainer;
    private LottieAnimationView lavLongTouchSpeedPlay;
    /**
     * Set when an audio-focus loss pauses playback, so a later focus gain resumes only playback
     * that the loss paused.
     */
    private boolean wasPlayingBeforeAudioFocusLoss = false;
    private AudioFocusRequest audioFocusRequest;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private boolean isInBackgroundMode = false;

    /**
     * startTime is the playback position in milliseconds at which watch time was last counted, and
     * watchTime is the counted total. setProgressAndTime advances both and resetParams zeroes
     * them.
     */
    int startTime = 0;
    int watchTime = 0;

    private PVideoDetail videoDetail;

    protected JumpDialog jumpDialog;
    protected LoginDialog loginDialog;

    /**
     * Shared hide task for the top tip. showTopTip cancels it before each new tip and posts it
     * again after the slide-in ends.
     */
    TopTipShowRunnable topTipShowRunnable = new TopTipShowRunnable(topTipContainer);
    private IpfsMapBean ipfsMapBean;

    private LinearLayout progressLayout;

    /**
     * The library base inflates this layout, and initView looks its views up in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_video_player;
    }

    public HVideoView(Context context) {
        super(context);
    }

    public HVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNoVip() {
        return isNoVip;
    }

    public void setAdModel(boolean adModel) {
        this.adModel = adModel;
    }

    public void setOtherAdModel(boolean otherAdsModel) {
        this.otherAdsModel = otherAdsModel;
    }

    /**
     * Runs the base setup first so the inflated views exist, then binds them in initView, wires
     * their listeners in setupView and registers for the EventBus subscribers at the end of the
     * class.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
        setupView();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs for both the header clip and the main video. For the clip, it stores the current
     * rotation and plays unrotated. For the main video, it restores that rotation and picks show
     * type 4 when the rotation is non-zero. The seek to the resume point is queued before the base
     * prepares playback.
     */
    @Override
    public void onPrepared() {
        if (hasHeaderAdPlay) {
            mainVideoRotate = mRotate;
            mRotate = 0;
        } else {
            mRotate = mainVideoRotate;
            if (mRotate != 0) {
                GSYVideoType.setShowType(4);
            } else {
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
            }
        }
        preSeekOnStart();
        super.onPrepared();

        // Only a preview that has a thumbnail enables the drag preview on the seek bar.
        mOpenPreView = (videoInfo.getPreviewBean() != null && videoInfo.getPreviewBean().getpVideoAddr() != null && videoInfo.getPreviewBean().getpVideoAddr().getThumbnail() != null);
        // A quarter turn swaps the axes. A 1920x1080 stream with mRotate 90 counts as vertical,
        // while the same stream with mRotate 0 does not.
        if (mRotate == 90 || mRotate == 270) {
            verticalScreen = getCurrentVideoWidth() > getCurrentVideoHeight();
        } else {
            verticalScreen = getCurrentVideoHeight() > getCurrentVideoWidth();
        }
        Timber.tag("HVideoView").i("onPrepared mRotate:" + mRotate + ", width:" + getCurrentVideoWidth() + ",height:" + getCurrentVideoHeight() + ",isIfCurrentIsFullscreen:" + isIfCurrentIsFullscreen() + ",verticalScreen:" + verticalScreen + ",isNormal:" + isNormal);
        // For the clip, the skip button and ad-detail link appear and the skip button slides in
        // from its own width off screen over 500 ms. The method then returns before the listener
        // call, so onPrepared(0) reaches the listener only for the main video.
        if (hasHeaderAdPlay) {
            layoutSkip.setVisibility(View.VISIBLE);
            tvAdDetail.setVisibility(VISIBLE);
            AnimationUtil.doAction(layoutSkip, "translationX", -layoutSkip.getWidth(), 0, 500);
            return;
        } else {
            layoutSkip.setVisibility(View.GONE);
            tvAdDetail.setVisibility(View.GONE);
            showHeaderAdUI(false);

            // Audio focus is requested only once the main video is prepared.
            setupAudioFocusListener();
            // Local files choose the activity orientation here: portrait for tall or
            // quarter-turned videos, otherwise sensor landscape plus the full-screen layout.
            if (isLocalMode) {
                if (verticalScreen || mRotate == 90 || mRotate == 270) {
                    AppManager.getAppManager().getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    AppManager.getAppManager().getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    setIfCurrentIsFullscreen(true);
                }
            }
            // A tall video opened in full screen is shown in portrait. verticalFullInLandMode
            // records whether the activity was landscape before the switch, and an active screen
            // lock is first toggled off through lockTouchLogic.
            if (isIfCurrentIsFullscreen() && verticalScreen && !isNormal) {
                Timber.tag("HVideoView").i("onPrepared portrait full");
                verticalFullInLandMode = AppManager.getAppManager().getTopActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                if (mLockCurScreen) {
                    lockTouchLogic();
                }
                AppManager.getAppManager().getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Applies the one-time speed reset that resetParams requested for this video.
            if (isNeedRestSpeed) {
                isNeedRestSpeed = false;
                onVideoSpeedPlay(1.0f, 0, mContext.getString(R.string.player_speed));
                VideoSpeedPlayView.videoPlaySpeedType = 2;
            }
        }

        if (mStatesListener != null) {
            mStatesListener.onPrepared(0);
        }
    }

    /**
     * Last UI state recorded by changeUiToPauseShow and changeUiToPlayingShow, and -1 after
     * resetParams. changeUiToPauseShow compares against it so the pause ad appears on a
     * playing-to-paused change.
     */
    int playerState = -1;

    public int getPlayerState() {
        return playerState;
    }

    /**
     * At the end of the header clip, the skip button slides back out if it is showing, and the
     * base handles the rest. At the end of the main video, the player is released, the complete
     * state is set, the listener is told, and a play log is recorded.
     */
    @Override
    public void onAutoCompletion() {
        if (hasHeaderAdPlay) {
            if (layoutSkip.getVisibility() == View.VISIBLE) {
                AnimationUtil.doAction(layoutSkip, "translationX", 0, -layoutSkip.getWidth(), 500);
            }
            super.onAutoCompletion();
        } else {
            super.onAutoCompletion();
            release();
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mStatesListener != null && !isHasHeaderAdPlay()) {
                mStatesListener.autoComplete();
            }
            recordPlayLog();
        }
    }

    /**
     * Both completion paths set the complete state and record the play log.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        recordPlayLog();
    }

    /**
     * Reports the finished session only when there is a listener, a non-zero play duration from
     * the library's play record, a play log, and a detail that is not a paid video. The
     * watch_long_vod event carries whole seconds, so 125400 ms becomes "125". A watch_long_vod_end
     * event with the same resource id follows.
     */
    private void recordPlayLog() {
        if (mStatesListener == null) return;
        int playDuration = GSYVideoManager.instance().playRecord().getPlayDuration();
        if (playDuration == 0) return;

        if (mStatesListener.getMyPlayLog() == null) return;
        if (mStatesListener.getVideoMyDetail() == null) return;
        if (mStatesListener.getVideoMyDetail().isPaidVideo()) return;

        OperationManager.getInstance().recordPlayLog(mStatesListener.getMyPlayLog());

        Map<String, String> map = new HashMap<>();
        map.put("resourceId", String.valueOf(mStatesListener.getMyPlayLog().getVodId()));
        map.put("watchTime", String.valueOf(playDuration / 1000));
        EventOperation.INSTANCE.addEventHasParams("watch_long_vod", map);

        Map<String, String> params1 = new HashMap<>();
        params1.put("resourceId", String.valueOf(mStatesListener.getMyPlayLog().getVodId()));
        EventOperation.INSTANCE.addEventHasParams("watch_long_vod_end", params1);
    }

    public void setLocalMode(boolean model) {
        isLocalMode = model;
    }

    /**
     * Reports false for a tall video shown full screen from a landscape activity, even though
     * verticalScreen is true.
     */
    public boolean getVerticalScreen() {
        return verticalScreen && !verticalFullInLandMode;
    }

    public int getResolutionPosition() {
        return resolutionPosition;
    }

    public void setResolutionPosition(int resolutionPosition) {
        this.resolutionPosition = resolutionPosition;
    }

    PVideoDetail.HeaderVodInfo headerVodInfo;

    public void setHeaderVodInfo(PVideoDetail.HeaderVodInfo headerVodInfo) {
        this.headerVodInfo = headerVodInfo;
    }

    /**
     * Registers the URL with IpfsProxy under the current movie label before playing. The header
     * clip runs only on a fresh start; with a stored resume position, the main URL is set up,
     * started and reported through playSuccess at once. For the clip, the header URL goes through
     * SessionManager.getVideoHost and is placed before the main URL in a two-item list.
     */
    public void playUrl(String url, boolean cache, File cachePath) {
        IpfsProxy.getInstance().addMovie(getMovieLabel(), url);
        if (mStatesListener != null) {
            lastPosition = mStatesListener.fetchLastPlayHistory();
        }
        if (headerVodInfo != null && lastPosition == 0) {
            List<String> urlList = new ArrayList<>();
            urlList.add(SessionManager.getDefault().getVideoHost(headerVodInfo.getVodHeaderUrl()));
            urlList.add(url);
            setupTwoMovie(urlList, cache, cachePath);
        } else {
            setUp(url, cache, cachePath, mTitle);
            startPlayLogic();
            playSuccess();
        }
    }

    /**
     * Tags event_watch_long_tag with the resource id only for main-video setups, that is, when no
     * header clip is active, then delegates to the base.
     */
    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        if (!hasHeaderAdPlay && mStatesListener != null && mStatesListener.getMyPlayLog() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("resourceId", String.valueOf(mStatesListener.getMyPlayLog().getVodId()));
            EventOperation.INSTANCE.addEventTag("event_watch_long_tag", map);
        }
        return super.setUp(url, cacheWithPlay, cachePath, title, changeState);
    }

    /**
     * An empty URL goes straight to the error UI with a fixed error code string instead of asking
     * the base to prepare.
     */
    @Override
    protected void prepareVideo() {
        if (StringUtils.isEmpty(mUrl)) {
            mPlayerErrorInfo = "n:10，p:10";
            changeUiToError();
            return;
        }
        super.prepareVideo();
    }

    /**
     * Starts the custom loading animation when the progress view is a LoadingView.
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mLoadingProgressBar != null && mLoadingProgressBar instanceof LoadingView) {
            ((LoadingView) mLoadingProgressBar).startLoading();
        }
    }

    /**
     * After the base classifies the gesture, volume and brightness gestures are cancelled outside
     * full screen or while locked. The seek gesture is also cancelled in those cases when
     * lockProgress or the lock is set. In unlocked full screen, all three stay as the base chose.
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        if (!mIfCurrentIsFullscreen || mLockCurScreen) {
            mChangeVolume = false;
            mBrightness = false;
            if (lockProgress || mLockCurScreen) {
                mChangePosition = false;
            }
        }
    }

    /**
     * Dims the video behind the seek, volume, brightness and preview overlays.
     */
    public void showMask(boolean flag) {
        blackMask.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * Mirrors a drag seek into the overlay, the main seek bar and the time label. The early return
     * covers an open thumbnail preview and a zero duration, which would otherwise divide by zero.
     * For a target of 30000 ms in a 120000 ms video, progress is 30000 * 100 / 120000 = 25.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mPreviewLayout.getVisibility() == View.VISIBLE || totalTimeDuration == 0) {
            return;
        }
        showMask(true);
        llVideoFast.setVisibility(View.VISIBLE);
        int progress = seekTimePosition * 100 / totalTimeDuration;
        ImageView imgPre = (ImageView) llVideoFast.findViewById(R.id.img_pre);
        imgPre.setVisibility(View.GONE);
        TextView tv_video_fast_time = ((TextView) llVideoFast.findViewById(R.id.tv_video_fast_time));
        tv_video_fast_time.setVisibility(View.VISIBLE);
        ((SeekBar) llVideoFast.findViewById(R.id.fast_progress))
                .setProgress(progress);
        tv_video_fast_time.setText(seekTime);
        mProgressBar.setProgress(progress);
        mCurrentTimeTextView.setText(seekTime);
    }

    /**
     * Seek, volume and brightness share the llVideoFast overlay, so each dismiss hides that
     * overlay and the mask together.
     */
    @Override
    protected void dismissProgressDialog() {
        llVideoFast.setVisibility(View.GONE);
        showMask(false);
    }

    /**
     * Reuses the seek overlay with a volume icon and hides its time text, so the bar shows
     * volumePercent directly.
     */
    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        showMask(true);
        llVideoFast.setVisibility(View.VISIBLE);
        ImageView imgPre = (ImageView) llVideoFast.findViewById(R.id.img_pre);
        imgPre.setImageResource(R.mipmap.player_ic_volume_big);
        imgPre.setVisibility(View.VISIBLE);
        llVideoFast.findViewById(R.id.tv_video_fast_time).setVisibility(View.GONE);
        ((SeekBar) llVideoFast.findViewById(R.id.fast_progress))
                .setProgress(volumePercent);
    }

    @Override
    protected void dismissVolumeDialog() {
        llVideoFast.setVisibility(View.GONE);
        showMask(false);
    }

    /**
     * Brightness arrives as a fraction and is scaled for the bar, so 0.4 becomes progress 40.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
        showMask(true);
        llVideoFast.setVisibility(View.VISIBLE);
        ImageView imgPre = (ImageView) llVideoFast.findViewById(R.id.img_pre);
        imgPre.setImageResource(R.mipmap.player_ic_luminance_big);
        imgPre.setVisibility(View.VISIBLE);
        llVideoFast.findViewById(R.id.tv_video_fast_time).setVisibility(View.GONE);
        ((SeekBar) llVideoFast.findViewById(R.id.fast_progress))
                .setProgress((int) (percent * 100));
    }

    @Override
    protected void dismissBrightnessDialog() {
        llVideoFast.setVisibility(View.GONE);
        showMask(false);
    }

    /**
     * A long press plays at 4x. Releasing restores the speed chosen in the speed dialog, also when
     * the player is buffering or paused by then.
     */
    @Override
    protected void showLongTouchDialog() {
        super.showLongTouchDialog();
        rllLongTouchContainer.setVisibility(View.VISIBLE);
        lavLongTouchSpeedPlay.playAnimation();

        // This uses the inherited one-argument overload, not this class's three-argument method,
        // so that method's state check and speed label update do not run here.
        onVideoSpeedPlay(4.0f);

    }

    @Override
    protected void dismissLongTouchDialog() {
        super.dismissLongTouchDialog();
        rllLongTouchContainer.setVisibility(View.GONE);
        lavLongTouchSpeedPlay.cancelAnimation();

        // The restore value comes from VideoSpeedPlayView.getVideoSpeed, not from a speed saved
        // when the press began.
        onVideoSpeedPlay(VideoSpeedPlayView.getVideoSpeed());
    }

    public boolean getChangeProgress() {
        return mChangePosition;
    }

    boolean lockProgress;

    /**
     * Read by touchSurfaceMoveFullLogic to block swipe seeking.
     */
    public void lockProgressChange(boolean lock) {
        lockProgress = lock;
    }

    /**
     * Ignored when there is no listener or the screen is locked. A visible pause ad is hidden and
     * the start button's selected flag is cleared, so onFullScreen and onNormalSize do not bring
     * the ad back. The base play/pause toggle runs only when the listener allows playing.
     */
    @Override
    protected void touchDoubleUp() {
        if (mStatesListener == null || mLockCurScreen) {
            return;
        }
        if (rlAds.getVisibility() == View.VISIBLE) {
            mStartButton.setSelected(false);
            setViewShowState(rlAds, GONE);
        }
        if (mStatesListener.isCanPlay()) super.touchDoubleUp();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        Timber.tag("HVideoView").i("onVideoResume");
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        super.onVideoResume(seek);
    }

    @Override
    public void onVideoReset() {
        super.onVideoReset();
        Timber.tag("HVideoView").i("onVideoReset");
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();

        isLockLand();

        // Applies to network sessions whose thumbnail layer was made invisible for playback. A
        // fresh ImageView goes into that layer and is filled with a snapshot from the texture, so
        // the paused frame stays visible over the surface. setStateAndUi hides the layer again on
        // PLAYING, and a null bitmap leaves the new view empty.
        if (mThumbImageViewLayout != null && !isLocalMode && mTextureView != null && mThumbImageViewLayout.getVisibility() == View.INVISIBLE) {
            setThumbImageView(new ImageView(getContext()));
            mThumbImageView.setClickable(false);
            mThumbImageViewLayout.setVisibility(VISIBLE);
            mTextureView.taskShotPic(new GSYVideoShotListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if (bitmap != null) {
                        ((ImageView) mThumbImageView).setImageBitmap(bitmap);
                    }
                }
            }, false);
        }
        Timber.tag("HVideoView").i("onVideoPause");
    }

    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();
        Timber.tag("HVideoView").i("onVideoSizeChanged");
    }

    /**
     * Looks up every control in the inflated layout; it must run before setupView and before any
     * method here that touches these fields. It also starts the VideoPhoneView timer that feeds
     * the battery and clock in the top bar, which release stops through destroyView.
     */
    public void initView() {
        layoutMain = (RelativeLayout) findViewById(R.id.layout_main);

        progressLayout = (LinearLayout) findViewById(R.id.layout_progress);

        llNoNetwork = (LinearLayout) findViewById(R.id.ll_no_network);

        tvRefresh = (TextView) findViewById(R.id.tv_player_no_network);

        phoneInfoLayout = (LinearLayout) findViewById(R.id.ll_player_video_phone_info);
        mVideoPhoneView = new VideoPhoneView((BatteryView) phoneInfoLayout.findViewById(R.id.bv_player_video_battery), (TextView) phoneInfoLayout.findViewById(R.id.tv_player_video_time), mContext);
        mVideoPhoneView.startTimerGetInfo();

        mPreviewLayout = (RelativeLayout) findViewById(R.id.preview_layout);

        rlBottomMenu = (RelativeLayout) findViewById(R.id.rl_bottom_menu);

        tvVideoNetwork = (TextView) findViewById(R.id.tv_video_network);

        ivRightFullScreen = (ImageView) findViewById(R.id.iv_right_full_screen);

        llRightInfo = (LinearLayout) findViewById(R.id.ll_right_info);

        tvVideoTitle = (TextView) findViewById(R.id.tv_video_title);

        tvResolution = (TextView) findViewById(R.id.tv_player_resolution);

        tvSpeed = (TextView) findViewById(R.id.tv_player_speed);

        playerDialogFrameLayout = (PlayerDialogFrameLayout) findViewById(R.id.player_dialog_container);

        rlError = (RelativeLayout) findViewById(R.id.rl_error);

        llNoVip = (LinearLayout) findViewById(R.id.ll_no_vip);

        tvPlayerNoVip = (TextView) findViewById(R.id.tv_player_no_vip);

        tvTextShare = (TextView) findViewById(R.id.text_share);

        tvNotLoginDesc = (TextView) findViewById(R.id.tv_login_desc);

        ivLogo = (ImageView) findViewById(R.id.iv_play_logo);

        textError = (TextView) findViewById(R.id.text_error);

        ivBack = (ImageView) findViewById(R.id.iv_back);

        rlAds = (RelativeLayout) findViewById(R.id.rl_ads);

        ivAds = (ImageView) findViewById(R.id.iv_ads);

        ivAdsClose = (ImageView) findViewById(R.id.iv_ads_close);

        flClingCastContainer = (FrameLayout) findViewById(R.id.fl_cling_cast_container);

        topTipContainer = (LinearLayout) findViewById(R.id.layout_top_tip_container);

        rlOtherAds = (RelativeLayout) findViewById(R.id.rl_other_ads);

        ivOtherAds = (ImageView) findViewById(R.id.iv_other_ads);

        ivOtherAdsClose = (ImageView) findViewById(R.id.iv_ads_other_close);

        rlLeft = (RelativeLayout) findViewById(R.id.rl_left_container);

        rlRight = (RelativeLayout) findViewById(R.id.rl_right_container);

        imgUserLine = (ImageView) findViewById(R.id.img_user_line);

        llVideoFast = (LinearLayout) findViewById(R.id.ll_video_fast);

        layoutSkip = findViewById(R.id.layout_skip);

        blackMask = (RelativeLayout) findViewById(R.id.black_mask);

        topLayout = (RelativeLayout) findViewById(R.id.top_layout);

        titleLayout = (LinearLayout) findViewById(R.id.title_layout);

        llLayoutTop = (LinearLayout) findViewById(R.id.layout_top);

        imgShare = (ImageView) findViewById(R.id.img_share);

        imgClingTV = (ImageView) findViewById(R.id.img_cling_tv);

        imgError = (ImageView) findViewById(R.id.img_error);

        imgSetting = (ImageView) findViewById(R.id.img_setting);

        tvAdDetail = (RoundTextView) findViewById(R.id.tv_ad_detail);

        rllLongTouchContainer = (RoundLinearLayout) findViewById(R.id.rll_video_player_long_touch_container);

        lavLongTouchSpeedPlay = (LottieAnimationView) findViewById(R.id.lav_video_player_long_touch);

        tvVolume = (ImageView) findViewById(R.id.tv_player_volume);

        ivSeekTo = (ImageView) findViewById(R.id.iv_player_seek_to);

        ivSeekBack = (ImageView) findViewById(R.id.iv_player_seek_back);
    }


    public void setupView() {
        // Touches on the cover image are forwarded to the surface container, so swipe gestures
        // still work while a thumbnail covers the video.
        mThumbImageViewLayout.setOnTouchListener((v, event) -> findViewById(R.id.surface_container).dispatchTouchEvent(event));
        // Controls auto-hide after 5000 ms without interaction.
        setDismissControlTime(5000);
        setNeedLockFull(true);
        //返回键
        getBackButton().setOnClickListener(v -> {
            if (mStatesListener != null) {
                mStatesListener.onBackClick(isIfCurrentIsFullscreen(), isLockLand());
            }
        });

        ivSeekBack.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                seekBack();
            }
        });

        ivSeekTo.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                seekTo();
            }
        });

        tvVolume.setOnClickListener(v -> clickVolume());
        tvPlayerNoVip.setOnClickListener(v -> StartActivityUtils.userPromotion());
        // The share-to-VIP text appears only when the channel pay switch is on.
        tvTextShare.setVisibility(ChannelInfoMgr.getPaySwitch() ? View.VISIBLE : View.GONE);
        tvTextShare.setOnClickListener(v -> jumpVip(v));
        ivBack.setOnClickListener(v -> {
            if (mStatesListener != null) {
                mStatesListener.onBackClick(isIfCurrentIsFullscreen(), isLockLand());
            }
        });
        ivAdsClose.setOnClickListener(v -> {
            mStartButton.setSelected(false);
            setViewShowState(rlAds, GONE);
        });

        // While isNoNetWork is set, refresh only shows a toast. The network subscribers at the end
        // of the class clear that flag when a connection returns, after which refresh asks the
        // listener to reload.
        tvRefresh.setOnClickListener(v -> {
            if (mStatesListener != null) {
                useLastSeek = true;

                if (isNoNetWork) {
                    ToastUtils.showShort(getContext().getString(R.string.error_network_question));
                } else {
                    mStatesListener.onRefresh();
                }
            }
        });

        // Ad taps are ignored while the screen is locked, as are taps on the timed ad below.
        ivAds.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mLockCurScreen) return;
                mStatesListener.onAdsCLick();
            }
        });

        ivOtherAds.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (mLockCurScreen) return;
                mStatesListener.onOtherAdsCLick();
            }
        });

        // The speed panel opens only during playback, and only when a listener exists and approves
        // double speed.
        tvSpeed.setOnClickListener(v -> {
            if (!isInPlayingState()) return;
            if (mStatesListener != null && mStatesListener.onCheckDoubleSpeed()) {
                startSpeedUI();
            }
        });
        // Clearing this selected flag keeps the timed ad hidden. setProgressAndTime, onFullScreen
        // and onNormalSize show it only while the flag is set, and setResourceAndPlay sets it
        // again for the next video.
        ivOtherAdsClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                ivOtherAdsClose.setSelected(false);
                setViewShowState(rlOtherAds, GONE);
            }
        });

        imgShare.setOnClickListener(v -> {
            mStatesListener.onShareClick();
        });

        // Each tap builds a new cast controller through initCast. It hands over the current URL, a
        // title taken from the detail name or else mTitle, the total duration, and the position
        // captured at the moment of the tap.
        imgClingTV.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                initCast();
                String videoName = videoDetail != null ? videoDetail.getName() : mTitle;
                currentPosition = getCurrentPositionWhenPlaying();
                mClingDeviceCtl.setMVideoUrl(mUrl);
                mClingDeviceCtl.setVideoName(videoName);
                mClingDeviceCtl.setTotalTime(getDuration());
                mClingDeviceCtl.setCurrentPlayTime(currentPosition);
                mClingDeviceCtl.showConnectView(mIfCurrentIsFullscreen);
            }
        });

        imgError.setOnClickListener(v -> mStatesListener.onErrorClick());

        imgUserLine.setOnClickListener(v -> showUserLineView());

        imgSetting.setOnClickListener(v -> startSettingUI());

        // The skip button on the header clip posts the jump_to_vip event through jumpVip; it does
        // not skip the clip here.
        layoutSkip.setOnClickListener(v -> {
            jumpVip(v);
        });

        tvAdDetail.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mStatesListener != null) {
                    mStatesListener.onClickHeadAd();
                }
            }
        });

    }

    /**
     * When casting starts, showCastView tears down local playback with the base release, bypassing
     * this class's release, which would also release the cast controller that just took over. The
     * rest of release's cleanup is repeated by hand. rePlay resumes locally from a position in
     * seconds, so 95 becomes a seek of 95000 ms, and clickStartIcon prepares again when the
     * duration is 0.
     */
    private void initCast() {
        mClingDeviceCtl = new ClingDeviceCtl(AppManager.getAppManager().getTopActivity(), flClingCastContainer, this);
        mClingDeviceCtl.setDeviceCtlListener(new ClingDeviceCtl.IDeviceCtlListener() {

            @Override
            public void showCastView() {
                HVideoView.super.release();
                if (mThumbImageViewLayout != null) {
                    mThumbImageViewLayout.removeAllViews();
                }
                if (rlAds != null) {
                    rlAds.setVisibility(View.GONE);
                }
                mVideoPhoneView.destroyView();
                headerVodInfo = null;
            }

            @Override
            public void rePlay(int position) {
                int seekPosition = position * 1000;
                mSeekOnStart = seekPosition;
                mPlayPosition = seekPosition;
                clickStartIcon();
            }
        });
        mClingDeviceCtl.setScreenCtlListener(new ClingDeviceCtl.IScreenCtlListener() {
            @Override
            public void toBack() {
                if (mStatesListener != null) {
                    mStatesListener.onBackClick(isIfCurrentIsFullscreen(), isLockLand());
                }
            }
        });
    }

    /**
     * Shows both error containers. The text is the no-network title, with mPlayerErrorInfo
     * appended in parentheses as "title(code)" when that field is not empty. A player log is
     * recorded when both the video detail and a listener exist.
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(rlError, VISIBLE);
        setViewShowState(llNoNetwork, VISIBLE);

        String errorTitle = getContext().getString(R.string.error_player_no_network);
        if (StringUtils.isNotEmpty(mPlayerErrorInfo)) {
            String detail = String.format("%s(%s)", errorTitle, mPlayerErrorInfo);
            textError.setText(detail);
        } else {
            textError.setText(errorTitle);
        }

        //记录播放异常
        if (videoDetail != null && mStatesListener != null) {
            RecordPlayerLog.INSTANCE.recordPlayerLog(videoDetail.getId(), mStatesListener.fetchVideoInfo());
        }
    }

    /**
     * Full screen uses the shadowed back arrow and other layouts use the down arrow; normal-mode
     * players keep their icon.
     */
    public void drawBackView() {
        if (isNormal) return;
        getBackButton().setImageResource(isIfCurrentIsFullscreen() ? R.mipmap.common_nav_back_white_shadow : R.mipmap.player_ic_arrow_down);
    }

    /**
     * Replaces the logo with the session brand's watermark when one is set, passing player_logo as
     * well. Otherwise the layout's logo stays.
     */
    public void setIvLogo() {
        SessionBrand sessionBrand = SessionManager.getDefault().getSessionBrand();
        if (sessionBrand != null && StringUtils.isNotEmpty(sessionBrand.getWatermark())) {
            new HImageConfig(getContext()).loadSizeOriginImg(ivLogo, sessionBrand.getWatermark(), R.mipmap.player_logo);
        }
    }

    /**
     * With isAd true, the progress, speed, resolution and cast controls are hidden; with false,
     * they are restored. In both cases the skip button becomes invisible and the ad-detail link
     * gone, and onPrepared shows them again for a clip.
     */
    public void showHeaderAdUI(boolean isAd) {
        layoutSkip.setVisibility(View.INVISIBLE);
        tvAdDetail.setVisibility(View.GONE);
        progressLayout.setVisibility(isAd ? View.GONE : View.VISIBLE);
        tvSpeed.setVisibility(isAd ? View.GONE : View.VISIBLE);
        tvResolution.setVisibility(isAd ? View.GONE : View.VISIBLE);
        imgClingTV.setVisibility(isAd ? View.GONE : View.VISIBLE);
    }

    /**
     * Wraps the base visibility change with 150 ms slide animations for the top and bottom bars.
     * The old visibility is read before delegating, so an animation runs only on a real change,
     * and not in mini size, while preparing, or at buffering start. Showing the top bar also
     * refreshes the phone info and the network label.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == null) return;
        boolean action = view.getVisibility() == visibility;
        super.setViewShowState(view, visibility);
        if (action) return;
        if (isMiniSize) return;
        if (getCurrentState() == CURRENT_STATE_PREPAREING || getCurrentState() == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return;
        }
        int id = view.getId();

        if (id == R.id.layout_top) {
            if (visibility == View.VISIBLE) {
                mTopContainer.setAnimation(AnimationUtil.moveTop2Self(150));
                mVideoPhoneView.getSystemInfo();
                tvVideoNetwork.setText(NetworkUtils.getNetText());
            } else {
                mTopContainer.setAnimation(AnimationUtil.moveSelf2Top(150));
            }
        } else if (id == R.id.layout_bottom) {
            if (visibility == View.VISIBLE) {
                mBottomContainer.setAnimation(AnimationUtil.moveBottom2Self(150));
            } else {
                mBottomContainer.setAnimation(AnimationUtil.moveSelf2Bottom(150));
            }
        }
    }

    //显示倍速播放
    private void startSpeedUI() {
        // Controls stay hidden while a panel is open, and the panel's showControlWidget callback
        // calls onClickUiToggle to bring them back. A chosen speed is applied, the panel closes,
        // and the tip text is shown at the top.
        hideAllWidget();
        BasePlayerDialogView speedPlayView = new VideoSpeedPlayView(getActivityContext());
        speedPlayView.setPlayerDialogCallback(new VideoSpeedPlayView.VideoSpeedPlayCallback() {
            @Override
            public void speedPlay(float speedPlay, float speedForward, String name, String tipStr) {
                onVideoSpeedPlay(speedPlay, speedForward, name);
                playerDialogFrameLayout.dismissView();
                showTopTip(tipStr);
            }
        });
        playerDialogFrameLayout.addContentView(speedPlayView);
        playerDialogFrameLayout.setCallback(new PlayerDialogFrameLayout.Callback() {
            @Override
            public void showControlWidget() {
                onClickUiToggle();
            }
        });
        playerDialogFrameLayout.setCanceledOnTouchOutside(true);
        playerDialogFrameLayout.show();
    }

    /**
     * Builds the settings panel from the current like state, local mode and video type, using the
     * same hide-and-restore pattern as the speed panel.
     */
    public void startSettingUI() {
        hideAllWidget();
        BasePlayerDialogView speedPlayView = new VideoSettingView(getActivityContext(), videoInfo.isLike(), isLocalMode, videoInfo.getVideoType());
        speedPlayView.setPlayerDialogCallback(new VideoSettingView.VideoSettingCallback() {

            @Override
            public void onChangeSize(int position) {
                // Position 1 fills the screen, 2 selects show type 4, and any other value restores
                // the default. The texture view is then laid out again so the change shows at
                // once.
                GSYVideoType.setShowType(position == 1 ? GSYVideoType.SCREEN_MATCH_FULL : position == 2 ? 4 : GSYVideoType.SCREEN_TYPE_DEFAULT);
                changeTextureViewShowType();
                if (mTextureView != null) {
                    mTextureView.requestLayout();
                }
            }

            @Override
            public void onCollect() {
                // The like flag is flipped before the listener is told. resetCollectState flips it
                // again and refreshes an open settings panel.
                videoInfo.setLike(!videoInfo.isLike());
                mStatesListener.onCollectClick();
            }

            @Override
            public void onNotLoggedIn() {
                // The panel is closed first so the login dialog is not stacked over it.
                playerDialogFrameLayout.dismissView();
                showUserLoginDialog();
            }
        });
        playerDialogFrameLayout.addContentView(speedPlayView);
        playerDialogFrameLayout.setCallback(new PlayerDialogFrameLayout.Callback() {
            @Override
            public void showControlWidget() {
                onClickUiToggle();
            }
        });
        playerDialogFrameLayout.setCanceledOnTouchOutside(true);
        playerDialogFrameLayout.show();
    }

    /**
     * Builds the line panel from mOriginUrl. Each callback maps to a line type from 0 to 4 for
     * changeUserLine; the last two first switch IpfsProxy's mode, and changeCdn also receives the
     * original URL.
     */
    public void showUserLineView() {
        hideAllWidget();

        PlayerUserLineView view = new PlayerUserLineView(getActivityContext());
        view.initRecyclerView(mOriginUrl);
        view.setPlayerDialogCallback(new PlayerUserLineView.IChangeLineCallback() {

            @Override
            public void changeNormalLine() {
                changeUserLine(0);
            }

            @Override
            public void changeVipLine() {
                changeUserLine(1);
            }

            @Override
            public void changeSVipLine() {
                changeUserLine(2);
            }

            @Override
            public void changeIPFS() {
                IpfsProxy.getInstance().changeIpfs();
                changeUserLine(3);
            }

            @Override
            public void changeCDN() {
                IpfsProxy.getInstance().changeCdn(mOriginUrl);
                changeUserLine(4);
            }

        });
        playerDialogFrameLayout.addContentView(view);
        playerDialogFrameLayout.setCallback(new PlayerDialogFrameLayout.Callback() {
            @Override
            public void showControlWidget() {
                onClickUiToggle();
            }
        });
        playerDialogFrameLayout.setCanceledOnTouchOutside(true);
        playerDialogFrameLayout.show();
    }

    private void changeUserLine(int type) {
        playerDialogFrameLayout.dismissView();
        // ChangeUserNetLine performs the switch first. The current position is then captured, and
        // the player is reset and restarted with a seek back to that position.
        new ChangeUserNetLine(type, this, mLoadingProgressBar, getGSYVideoManager(), viewHandler, viewRunnableQueue).changeLine();
        currentPosition = getCurrentPositionWhenPlaying();
        onVideoReset();
        setSeekOnStart(currentPosition);
        startPlayLogic();
    }

    /**
     * Inverts the like flag and, when the open panel is a VideoSettingView, tells it to redraw its
     * collect state.
     */
    public void resetCollectState() {
        videoInfo.setLike(!videoInfo.isLike());
        if (playerDialogFrameLayout.getContentView() != null && playerDialogFrameLayout.getContentView() instanceof VideoSettingView) {
            ((VideoSettingView) playerDialogFrameLayout.getContentView()).collectChange();
        }
    }

    /**
     * The speed reaches the base only in playing, paused, buffering or preparing states. In any
     * other state, for example after completion, only the label changes. speedForward is accepted
     * but not used here.
     */
    public void onVideoSpeedPlay(float speedPlay, float speedForward, String name) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PREPAREING) {
            super.onVideoSpeedPlay(speedPlay);
        }
        tvSpeed.setText(name);
    }

    /**
     * Being static, the posted task keeps a reference only to the container, not to the player
     * view. Running it empties that container when one was given.
     */
    static class TopTipShowRunnable implements Runnable {

        private LinearLayout topTipContainer;

        public TopTipShowRunnable(LinearLayout topTipContainer) {
            this.topTipContainer = topTipContainer;
        }

        @Override
        public void run() {
            if (topTipContainer != null) {
                topTipContainer.removeAllViews();
            }
        }
    }

    /**
     * A new tip replaces any current one. The pending hide task is cancelled first, so an older
     * tip's timer cannot clear the new tip. The hide task is posted only when the 300 ms slide-in
     * ends, so with targetTime 3000 a tip stays up about 3300 ms. Null views are ignored.
     */
    public void showTopTip(View tipView, long targetTime) {
        if (tipView == null) {
            return;
        }
        topTipContainer.removeAllViews();
        topTipContainer.setAlpha(1.0f);
        viewHandler.removeCallbacks(topTipShowRunnable);
        topTipContainer.addView(tipView);
        Animation moveSelf2BottomAni = AnimationUtil.moveTop2Self(300);
        moveSelf2BottomAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (viewHandler != null) {
                    viewHandler.postDelayed(topTipShowRunnable, targetTime);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topTipContainer.startAnimation(moveSelf2BottomAni);
    }

    public void showTopTip(View tipView) {
        showTopTip(tipView, 3000);
    }

    /**
     * Empty hints are ignored; other text is wrapped in a TipTopCommonView and shown for the 3000
     * ms default.
     */
    public void showTopTip(CharSequence hint) {
        if (StringUtils.isEmpty(hint)) {
            return;
        }
        TipTopCommonView tipView = new TipTopCommonView(getContext());
        tipView.setTip(hint);
        showTopTip(tipView);
    }

    /**
     * Both the enlarge and shrink states use the same full-screen icon.
     */
    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.player_ic_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.player_ic_fullscreen;
    }

    /**
     * Toggles the lock. Locking hides all controls, and in both directions setLockLand receives
     * the new state. onPrepared calls this to unlock before forcing portrait.
     */
    @Override
    public void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.mipmap.player_ic_open);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.mipmap.player_ic_locking);
            mLockCurScreen = true;
            hideAllWidget();
        }
        setLockLand(mLockCurScreen);
    }

    /**
     * Centers the preview over the thumb position and clamps it to the seek bar. With a 1000 px
     * bar at x 40, 20 px padding, status 50 and a 300 px preview: pointLen = 960 / 100 * 50 = 480,
     * and leftmargin = 40 + 20 + 480 - 150 = 390, which lies inside the clamp range of 40 to 40 +
     * 1000 - 300 = 740.
     */
    public void showPreViewFrame(SeekBar seekBar, int status) {
        float paddingDuration = getResources().getDimension(R.dimen.seekbarEx);
        float pointLen = (seekBar.getWidth() - 2 * paddingDuration) / 100 * status;
        int currentPosition = status * getDuration() / 100;
        int[] location = new int[2];
        seekBar.getLocationInWindow(location);
        float previewWith = getResources().getDimension(isIfCurrentIsFullscreen() ? R.dimen.land_preview_with : R.dimen.preview_with);
        float leftmargin = location[0] + paddingDuration + pointLen - (previewWith / 2);

        showPreView(currentPosition, getDuration());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPreviewLayout.getLayoutParams();
        if (leftmargin < location[0]) {
            leftmargin = location[0];
        }
        lp.leftMargin = (int) (leftmargin > location[0] + seekBar.getWidth() - previewWith ? (location[0] + seekBar.getWidth() - previewWith) : (leftmargin));
        // Bottom padding is first set for portrait, then replaced by the landscape value in full
        // screen.
        mPreviewLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_bottom));
        if (isIfCurrentIsFullscreen()) {
            mPreviewLayout.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.land_margin_bottom));
        }
        mPreviewLayout.setLayoutParams(lp);
    }

    /**
     * Sets the time label on the calling thread and loads the frame on a newly started thread, one
     * per call, so a drag starts one for each progress step.
     */
    private void showPreView(long position, int duration) {
        ImageView mImageView = (ImageView) mPreviewLayout.findViewById(R.id.preview_image);
        TextView mTvTime = (TextView) mPreviewLayout.findViewById(R.id.tv_preview_time);
        mTvTime.setText(CommonUtil.stringForTime((int) position));
        new Thread() {
            @Override
            public void run() {
                super.run();
                PreviewUtils.startPrview(videoInfo.getPreviewBean(), (int) position, mImageView, false);
            }
        }.start();
    }

    /**
     * Stops the auto-hide timer for the whole drag. The card height follows width / 1.77, so a 320
     * px width gives (int) 180.79 = 180 px.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        cancelDismissControlViewTimer();
        if (mOpenPreView) {
            CardView mCardView = (CardView) mPreviewLayout.findViewById(R.id.cv_preview);

            float preViewWidth = getResources().getDimension(R.dimen.preview_with);
            if (isIfCurrentIsFullscreen()) {
                preViewWidth = getResources().getDimension(R.dimen.land_preview_with);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
            params.width = (int) preViewWidth;
            params.height = (int) (params.width / 1.77);
            mCardView.setLayoutParams(params);
            mPreviewLayout.setVisibility(View.VISIBLE);
            showMask(true);

            showPreViewFrame(seekBar, seekBar.getProgress());
        }
    }

    /**
     * startTime moves to the drop position, so setProgressAndTime does not count the jump as watch
     * time.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        startDismissControlViewTimer();
        int currentPosition = seekBar.getProgress() * getDuration() / 100;

        mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentPosition));

        startTime = currentPosition;

        if (mOpenPreView) {
            mPreviewLayout.setVisibility(View.GONE);
            showMask(false);
        }
    }

    /**
     * The preview follows only user drags, while the time label updates for any source. A computed
     * position of 0 ms leaves the label unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int status, boolean isFromUser) {
        super.onProgressChanged(seekBar, status, isFromUser);
        if (isFromUser && mOpenPreView) {
            showPreViewFrame(seekBar, status);
        }

        int currentPosition = status * getDuration() / 100;
        if (currentPosition > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentPosition));
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        // The listener gets each update of the main video, even during a drag.
        if (mStatesListener != null && !isHasHeaderAdPlay()) {
            mStatesListener.onBuffingUpdate(currentTime);
        }
        // While the user drags, the base update is skipped so the bar does not jump back under the
        // finger.
        if (mChangePosition) {
            return;
        }
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);

        boolean isVerticalScreen = false;
        if (mRotate == 90 || mRotate == 270) {
            isVerticalScreen = getCurrentVideoWidth() > getCurrentVideoHeight();
        } else {
            isVerticalScreen = getCurrentVideoHeight() > getCurrentVideoWidth();
        }

        Timber.tag("HVideoView").i("setProgressAndTime mRotate:" + mRotate + ", width:" + getCurrentVideoWidth() + ",height:" + getCurrentVideoHeight() + ",isIfCurrentIsFullscreen:" + isIfCurrentIsFullscreen() + "，verticalFullInLandMode：" + verticalFullInLandMode);
        // Orientation is checked again on every tick because the video size can change mid-stream.
        // A change while in full screen also refreshes verticalFullInLandMode.
        if (!hasHeaderAdPlay && isVerticalScreen != verticalScreen) {
            verticalFullInLandMode = isVerticalScreen && isIfCurrentIsFullscreen();
            verticalScreen = isVerticalScreen;
        }

        // Watch time stops counting on error, when the current time equals the total, and during
        // the header clip.
        if (mCurrentState == CURRENT_STATE_ERROR || currentTime == totalTime || hasHeaderAdPlay) return;
        // Counts at most 1000 ms per tick. With startTime 0, a tick at 1200 adds 1000 and moves
        // startTime to 1200; a tick at 2100 then adds nothing, because 900 is below the step.
        if (currentTime - startTime >= 1000) {
            watchTime = watchTime + 1000;
            startTime = currentTime;
        }

        // The timed ad shows only when all of these hold: not local, not mini size, a threshold is
        // configured and reached, its close flag is still selected, and the state is PLAYING. Any
        // other tick hides it, and isShowAds records the outcome.
        if (!isLocalMode && !isMiniSize && showTime != -1 && watchTime >= showTime && ivOtherAdsClose.isSelected() && getCurrentState() == CURRENT_STATE_PLAYING) {
            isShowAds = true;
            updateOtherAds(View.VISIBLE);
        } else {
            isShowAds = false;
            updateOtherAds(View.GONE);
        }

        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            mProgressBar.setProgress(100);//播放完成，播放条需要显示100%
        }
    }

    /**
     * Skips ahead 15000 ms only when the target is before the end. At 50000 of 60000, the target
     * 65000 is past the end and nothing happens.
     */
    public void seekTo() {
        int duration = getDuration();
        int positionTO = getCurrentPositionWhenPlaying() + 15000;
        if (positionTO < duration) {
            seekTo(positionTO);
        }
    }

    /**
     * Steps back 15000 ms only when the result is not negative; at 10000 nothing happens, since
     * the position is not clamped to 0.
     */
    public void seekBack() {
        int positionBack = getCurrentPositionWhenPlaying() - 15000;
        if (positionBack >= 0) {
            seekTo(positionBack);
        }
    }

    /**
     * Opens only during playback, with the panel marked at the current resolution value.
     */
    public void showResolution() {
        if (!isInPlayingState()) return;
        hideAllWidget();
        BasePlayerDialogView barrage = new ClarityChoiceView(mContext, resolutionPosition);
        ((ClarityChoiceView) barrage).setData(resourceList);
        barrage.setPlayerDialogCallback((ClarityChoiceView.ClarityChoiceViewCallback) position -> {
            ResourceEntity item = (ResourceEntity) resourceList.get(position);
            // An entry without a URL shows a toast and leaves the panel open.
            if (item.getUrl() == null) {
                ToastUtils.showShort(getContext().getString(R.string.error_no_clarity));
                return;
            }

            // Picking the current resolution, or one the listener rejects, just closes the panel.
            if (item.getResolution() == resolutionPosition) {
                playerDialogFrameLayout.dismissView();
                return;
            }

            if (!mStatesListener.onCheckClarity(item)) {
                playerDialogFrameLayout.dismissView();
                return;
            }

            if (mStatesListener != null) {
                // resolutionPosition is updated before the URL is registered, so getMovieLabel
                // returns the new resolution's label. The choice is also stored under
                // cache_resolution_type.
                resolutionPosition = item.getResolution();
                SessionManager.getDefault().putCommonCache("cache_resolution_type", resolutionPosition);
                // A zero reading keeps the previous currentPosition instead of restarting from the
                // beginning.
                if (getCurrentPositionWhenPlaying() != 0) {
                    currentPosition = getCurrentPositionWhenPlaying();
                }
                onVideoReset();
                String url = mStatesListener.provideResource(item.getResolution());
                IpfsProxy.getInstance().addMovie(getMovieLabel(), url);
                setUp(url, mCache, mCachePath, mTitle);
                startPlayLogic();
                setSeekOnStart(currentPosition);
                tvResolution.setText(item.getName());

                SpannableString format = new SpannableString(String.format(getContext().getString(R.string.player_toggle_success_tips), item.getName()));
                // Color and bold apply from character 6 to the end of the formatted tip.
                format.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getContext(), R.color.color_theme2)), 6, format.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                format.setSpan(new StyleSpan(Typeface.BOLD), 6, format.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                showTopTip(format);
            }

            playerDialogFrameLayout.dismissView();
        });

        playerDialogFrameLayout.addContentView(barrage);
        playerDialogFrameLayout.hasNoTitle().setCanceledOnTouchOutside(true).show();
    }

    int ringerMode;

    /**
     * Toggles mute on the music stream. When muting, the current level is kept in ringerMode for
     * the unmute; if the stream is already silent, 7 is stored instead, so unmuting sets a
     * non-zero level.
     */
    public void clickVolume() {
        isNoVolume = !isNoVolume;

        if (isNoVolume) {
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                ringerMode = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } else {
                ringerMode = 7;
            }
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringerMode, 0);
        }

        toggleVolume();
    }

    /**
     * The pause ad comes back only when paused with the start button still selected. The timed ad
     * is laid out again for its current visibility while its close flag is selected. Top info uses
     * the landscape layout only for videos that are not tall.
     */
    public void onFullScreen() {
        isMiniSize = false;
        setViewShowState(mLockScreen, VISIBLE);
        setViewShowState(mFullscreenButton, GONE);
        setViewShowState(ivLogo, VISIBLE);

        updateAdsState(getCurrentState() == CURRENT_STATE_PAUSE && mStartButton.isSelected() ? View.VISIBLE : View.GONE);
        if (ivOtherAdsClose.isSelected()) {
            updateOtherAds(rlOtherAds.getVisibility());
        }

        if (!isNormal) {
            getBackButton().setImageResource(R.mipmap.common_nav_back_white_shadow);
            ivBack.setImageResource(R.mipmap.common_nav_back_white_shadow);
        }

        playerDialogFrameLayout.displayInScreenOrientation(true);

        showTopInfo(!verticalScreen);

        if (mClingDeviceCtl != null) {
            mClingDeviceCtl.showHorizontalView();
        }
    }

    /**
     * Leaves full screen: the lock button and landscape top info are hidden, and the error view
     * returns when a VIP or network block is active.
     */
    public void quiteFullScreen() {
        isMiniSize = false;
        verticalFullInLandMode = false;
        setViewShowState(mFullscreenButton, VISIBLE);
        setViewShowState(ivLogo, VISIBLE);

        if (!isNormal) {
            getBackButton().setImageResource(R.mipmap.player_ic_arrow_down);
            ivBack.setImageResource(R.mipmap.player_ic_arrow_down);
        }

        setViewShowState(mLockScreen, GONE);
        showTopInfo(false);

        mFullscreenButton.setImageResource(getEnlargeImageRes());

        playerDialogFrameLayout.displayInScreenOrientation(false);

        if (isNoVip || isNoNetWork) {
            setViewShowState(rlError, VISIBLE);
            setViewShowState(ivLogo, GONE);
        }

        if (mClingDeviceCtl != null) {
            mClingDeviceCtl.showVerticalView();
        }
    }

    /**
     * Title, settings and share show in landscape or local mode. Phone info shows only in
     * non-local landscape, and the error icon only in non-local portrait.
     */
    public void showTopInfo(boolean isHorizontal) {
        titleLayout.setVisibility((!isHorizontal && !isLocalMode) ? GONE : VISIBLE);
        phoneInfoLayout.setVisibility((isHorizontal && !isLocalMode) ? VISIBLE : GONE);
        imgSetting.setVisibility((!isHorizontal && !isLocalMode) ? View.GONE : View.VISIBLE);
        imgShare.setVisibility((!isHorizontal && !isLocalMode) ? View.GONE : View.VISIBLE);
        imgError.setVisibility((isHorizontal || isLocalMode) ? GONE : VISIBLE);
    }

    /**
     * Besides the base release, this stops the cast controller, clears the thumbnail layer, hides
     * the pause ad, stops the phone-info timer and drops the header clip, so the next playUrl
     * starts without it.
     */
    @Override
    public void release() {
        super.release();
        if (mClingDeviceCtl != null) {
            mClingDeviceCtl.release();
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
        }
        if (rlAds != null) {
            rlAds.setVisibility(View.GONE);
        }
        mVideoPhoneView.destroyView();
        headerVodInfo = null;
    }

    /**
     * Restores the normal layout: the completion UI is shown again if playback had finished, ads
     * return under the same conditions as onFullScreen, and any blocking error and the header-clip
     * buttons are shown again.
     */
    public void onNormalSize() {
        isMiniSize = false;
        setViewShowState(ivLogo, VISIBLE);

        if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteShow();
        }
        updateAdsState(getCurrentState() == CURRENT_STATE_PAUSE && mStartButton.isSelected() ? View.VISIBLE : View.GONE);
        if (ivOtherAdsClose.isSelected()) {
            updateOtherAds(rlOtherAds.getVisibility());
        }
        if (isNoVip || isNoNetWork || this.isNoResolution) {
            setViewShowState(llNoNetwork, VISIBLE);
            setViewShowState(rlError, VISIBLE);
            setViewShowState(ivLogo, GONE);
        }
        if (hasHeaderAdPlay) {
            layoutSkip.setVisibility(View.VISIBLE);
            tvAdDetail.setVisibility(VISIBLE);
        }
    }

    /**
     * Applies 30 dp side padding, converted to pixels, only in full screen for videos that are not
     * tall, and clears it when leaving full screen.
     */
    @Override
    public void setIfCurrentIsFullscreen(boolean flag) {
        super.setIfCurrentIsFullscreen(flag);
        mFullscreenButton.setVisibility(flag ? GONE : VISIBLE);
        int dp15 = (int) DeviceUtils.dpToPixel(getContext(), 30);
        if (flag) {
            getFullscreenButton().setImageResource(getShrinkImageRes());
            if (!verticalScreen) {
                rlLeft.setPadding(dp15, 0, 0, 0);
                rlRight.setPadding(0, 0, dp15, 0);
            }
        } else {
            getFullscreenButton().setImageResource(getEnlargeImageRes());
            rlLeft.setPadding(0, 0, 0, 0);
            rlRight.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Hides every overlay for the small window and removes any window brightness override, so a
     * brightness gesture does not stay in effect.
     */
    public void onMiniSize() {
        isMiniSize = true;
        hideAllWidget();
        setViewShowState(ivLogo, GONE);
        updateAdsState(View.GONE);
        updateOtherAds(View.GONE);
        setViewShowState(rlError, GONE);
        if (hasHeaderAdPlay) {
            layoutSkip.setVisibility(View.GONE);
            tvAdDetail.setVisibility(GONE);
        }
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Besides the base widgets, the volume button is hidden, and in mini size the logo too.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();

        setViewShowState(tvVolume, INVISIBLE);

        if (isMiniSize) {
            setViewShowState(ivLogo, GONE);
        }
    }

    /**
     * Full screen is re-applied as immersive on each toggle. Mini size ignores taps so no controls
     * appear in the small window.
     */
    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen) {
            ImmersionBar.with((Activity) getContext()).fullScreen(true).init();
        }
        if (isMiniSize) return;
        super.onClickUiToggle();
    }

    /**
     * The start button's selected flag follows the playing state here. Entering PLAYING also hides
     * the pause ad, and every update is reported to the listener.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mStartButton.setSelected(true);
                updateAdsState(View.GONE);
                imageView.setImageResource(R.mipmap.player_ic_pause);
            } else {
                imageView.setImageResource(R.mipmap.player_ic_play);
                mStartButton.setSelected(false);
            }
        }

        if (mStatesListener != null) {
            mStatesListener.setStatus(mCurrentState);
        }
    }

    /**
     * With a zero duration, nothing is loaded, so the start button prepares the video;
     * prepareVideo shows the error UI when the URL is empty.
     */
    @Override
    public void clickStartIcon() {
        if (getDuration() == 0) {
            prepareVideo();
        } else {
            super.clickStartIcon();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToCompleteShow() {
        // The completion UI also stops the custom loading animation.
        super.changeUiToCompleteShow();

        if (mLoadingProgressBar instanceof LoadingView) {
            ((LoadingView) mLoadingProgressBar).releaseLoading();
        }
    }

    /**
     * Re-selects the start button so the pause ad can return after a resize. The ad pops only when
     * the previous recorded state was PLAYING, and the new state is then stored.
     */
    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (mLoadingProgressBar instanceof LoadingView) {
            ((LoadingView) mLoadingProgressBar).releaseLoading();
        }
        mStartButton.setSelected(true);

        if (!isMiniSize && this.playerState == CURRENT_STATE_PLAYING) {
            updateAdsState(View.VISIBLE);
        }
        playerState = getCurrentState();
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swallows clicks on the paused thumbnail
            }
        });
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    /**
     * Buffering shows the volume button, hides the cover and restarts the loading animation.
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(tvVolume, VISIBLE);
        setViewShowState(ivCover, View.GONE);
        if (mLoadingProgressBar instanceof LoadingView) {
            ((LoadingView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(tvVolume, INVISIBLE);
    }

    /**
     * Records PLAYING for changeUiToPauseShow, shows the volume button and hides the cover. In
     * mini size it hides the controls again.
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        playerState = getCurrentState();
        setViewShowState(tvVolume, View.VISIBLE);
        setViewShowState(ivCover, View.GONE);
        if (isMiniSize) {
            hideAllWidget();
        }
        if (mLoadingProgressBar instanceof LoadingView) {
            ((LoadingView) mLoadingProgressBar).releaseLoading();
        }
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(tvVolume, INVISIBLE);
    }

    /**
     * PLAYING hides the thumbnail layer, which onVideoPause fills with a snapshot. Completion or
     * error without a connection switches non-local playback to the no-network view.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING) {
            if (mThumbImageViewLayout != null) {
                mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }

        if (isMiniSize) {
            hideAllWidget();
        }

        if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE || getCurrentState() == CURRENT_STATE_ERROR) {
            if (!NetworkUtils.isConnected() && !isLocalMode) {
                onNoNetwork(null);
            }
        }
    }

    /**
     * Returns -1 when not in a playing state, 0 during the header clip or after completion, and
     * otherwise the live position in milliseconds.
     */
    public int getCurPosition() {
        if (!isInPlayingState()) return -1;
        if (this.hasHeaderAdPlay) return 0;
        return getCurrentState() == CURRENT_STATE_AUTO_COMPLETE ? 0 : getCurrentPositionWhenPlaying();
    }

    /**
     * Lays out the timed ad for the current screen size before showing it. Hiding needs no layout.
     */
    public void updateOtherAds(int state) {
        if (!otherAdsModel) return;
        if (state == View.VISIBLE) {
            PlayerAdsSizeLayoutUtils.onLayoutOtherAds(isIfCurrentIsFullscreen(), getContext(), rlOtherAds);
        }
        setViewShowState(rlOtherAds, state);
    }

    /**
     * Controls the pause ad. Showing it hides the timed ad; hiding it brings the timed ad back
     * when one is due during playback. The visibility change itself is skipped while a login or
     * share dialog has cleared isShowPauseAd.
     */
    public void updateAdsState(int state) {
        if (!adModel) return;
        if (mLockCurScreen) return;

        if (state == View.VISIBLE) {
            if (rlOtherAds.getVisibility() == View.VISIBLE) {
                updateOtherAds(View.GONE);
            }
            PlayerAdsSizeLayoutUtils.onLayout(isIfCurrentIsFullscreen(), verticalScreen, getContext(), rlAds);
        } else if (isShowAds && getCurrentState() == CURRENT_STATE_PLAYING) {
            updateOtherAds(View.VISIBLE);
        }
        if (isShowPauseAd) {
            setViewShowState(rlAds, state);
        }
    }

    public void setStatusListener(PlayerStatesListener l) {
        mStatesListener = l;
    }

    /**
     * Local mode takes the first entry's resolution, and otherwise VideoType chooses using the
     * detail's default sharpness, or an empty string when there is no detail. A result of 0 means
     * no usable source; network mode then shows a toast and the no-resolution error.
     */
    public int getPlayResolution() {
        if (ArrayUtils.isEmpty(resourceList)) {
            return 0;
        }

        String defaultSharpness = "";
        if (!isLocalMode && videoDetail != null) {
            defaultSharpness = videoDetail.getDefaultSharpness();
        }
        VideoType videoType = new VideoType();
        int playResolution = isLocalMode ? ((ResourceEntity) resourceList.get(0)).getResolution() : videoType.choiceResolution(resourceList, defaultSharpness);

        if (playResolution != 0) return playResolution;
        if (!isLocalMode) {
            ToastUtils.showShort(getContext().getString(R.string.error_res));
            onNoResolution(null);
        }

        return 0;
    }

    /**
     * Full start of a video: title, state reset, resolution choice, URL lookup, then playUrl. An
     * empty list only resets state and sets the title.
     */
    public void setResourceAndPlay(List<ResourceEntity> itemList, String videoTitle, File downPathFile, boolean defaultPlay) {
        setTitle(videoTitle);
        resetParams();
        // Reverses the caller's list in place, and resourceList refers to that same list
        // afterwards.
        Collections.reverse(itemList);
        resourceList = itemList;
        if (itemList.size() > 0) {
            int playResolution = getPlayResolution();
            resolutionPosition = playResolution;
            // resolutionPosition is set to 0 before this return, so getMovieLabel then uses
            // resolution 0.
            if (playResolution == 0) return;
            isNoResolution = false;

            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getResolution() == playResolution) {
                    tvResolution.setText(itemList.get(i).getName());
                    break;
                }
            }
            ivOtherAdsClose.setSelected(true);
            isNoVip = false;
            onNormal();

            tvResolution.setOnClickListener(v -> {
                if (mStatesListener != null && !isLocalMode) {
                    showResolution();
                }
            });

            // With defaultPlay, the URL comes from the list entry with the chosen resolution, or
            // index 0 if none matches; otherwise the listener provides it.
            String useUrl = defaultPlay ?
                    itemList.get(getResolution(itemList, playResolution)).getUrl() :
                    mStatesListener.provideResource(playResolution);

            playUrl(useUrl, true, downPathFile);

            // The line button appears only when more than one line is cached for the URL.
            List<PlayerUserLine> result = CacheManager.INSTANCE.fetchPlayerUserLine(useUrl);
            if (result != null && result.size() > 1) {
                imgUserLine.setVisibility(View.VISIBLE);
            } else {
                imgUserLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the index of the first entry with the given resolution, or 0 when none matches.
     */
    public int getResolution(List itemList, int type) {
        for (int i = 0; i < itemList.size(); i++) {
            if (((ResourceEntity) itemList.get(i)).getResolution() == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Clears the per-video state before a new source. It also resets playback, the show type and
     * any open panel, reads mute from the current stream volume, and asks onPrepared to reset the
     * speed.
     */
    public void resetParams() {
        verticalFullInLandMode = false;
        hasHeaderAdPlay = false;
        isNoVip = false;
        isNoNetWork = false;
        playerState = -1;
        showHeaderAdUI(true);

        onNormal();
        updateOtherAds(View.GONE);
        onVideoReset();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        playerDialogFrameLayout.dismissView(false);
        isNoVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
        isNeedRestSpeed = true;
        currentPosition = 0;
        startTime = 0;
        watchTime = 0;
        isShowAds = false;
    }

    public void setResourceAndPlay(List<ResourceEntity> itemList, String videoTitle) {
        setResourceAndPlay(itemList, videoTitle, null, false);
    }

    public void setTitle(String videoTitle) {
        tvVideoTitle.setText(videoTitle);
        tvVideoTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvVideoTitle.setSingleLine(true);
        tvVideoTitle.setSelected(true);
        mTitle = videoTitle;
    }

    /**
     * Resets playback and writes the no-network text with a fixed code. The local string here is
     * separate from the field mPlayerErrorInfo that changeUiToError reads. In mini size the text
     * is set but the views stay hidden until onNormalSize.
     */
    public void onNoNetwork(String tips) {
        if (!isLocalMode) {
            onVideoReset();
            isNoNetWork = true;
            String errorTitle = getContext().getString(R.string.error_player_no_network);
            String mPlayerErrorInfo = "n:103,p:-10000";
            String detail = String.format("%s(%s)", errorTitle, mPlayerErrorInfo);
            textError.setText(detail);

            if (isMiniSize) return;
            setViewShowState(llNoVip, isNoVip ? VISIBLE : GONE);
            setViewShowState(llNoNetwork, VISIBLE);
            setViewShowState(rlError, VISIBLE);
            setViewShowState(ivLogo, GONE);
        }
    }

    /**
     * Same flow as onNoNetwork with its own fixed code, and it sets isNoResolution, which only
     * onNormalSize reads.
     */
    public void onNoResolution(String tips) {
        if (!isLocalMode) {
            onVideoReset();
            isNoResolution = true;
            String errorTitle = getContext().getString(R.string.error_player_no_network);
            String mPlayerErrorInfo = "n:170,p:-10000";
            String detail = String.format("%s(%s)", errorTitle, mPlayerErrorInfo);
            textError.setText(detail);

            if (isMiniSize) return;
            setViewShowState(llNoNetwork, VISIBLE);
            setViewShowState(rlError, VISIBLE);
            setViewShowState(ivLogo, GONE);
        }
    }

    /**
     * Shows the VIP block in the error container and keeps it through later size changes until
     * onNormal or a new source.
     */
    public void onNoVip() {
        isNoVip = true;
        setViewShowState(llNoVip, VISIBLE);
        setViewShowState(llNoNetwork, GONE);
        setViewShowState(rlError, VISIBLE);
        setViewShowState(ivLogo, GONE);
    }

    /**
     * Hides all blocking error views; the logo returns unless in mini size.
     */
    public void onNormal() {
        setViewShowState(llNoVip, GONE);
        setViewShowState(llNoNetwork, GONE);
        setViewShowState(rlError, GONE);
        if (!isMiniSize) {
            setViewShowState(ivLogo, VISIBLE);
        }
    }

    /**
     * Posts an empty payload on the jump_to_vip tag; the view argument is not used.
     */
    public void jumpVip(View v) {
        EventBus.getDefault().post("", "jump_to_vip");
    }

    public void setAdsUrl(String url) {
        adModel = true;
        HImageConfig config = new HImageConfig(getContext());
        config.providerPlaceholderPosterHorizontal();
        config.loadRounderImage(ivAds, url, 6);
    }

    /**
     * The threshold is given in seconds and stored in milliseconds, so 30 becomes 30000.
     */
    public void setOtherAdsUrl(String url, long nextAdsTime) {
        otherAdsModel = true;
        new HImageConfig(getContext()).loadRounderImage(ivOtherAds, url, 6);
        this.showTime = nextAdsTime * 1000;
    }

    /**
     * Only sets the flag and the icon; the stream volume is not changed.
     */
    public void toggleVolume(boolean c) {
        isNoVolume = c;
        toggleVolume();
        tvVolume.setImageResource(isNoVolume ? R.mipmap.player_ic_volume_close : R.mipmap.player_ic_volume_open);
    }

    public void toggleVolume() {
        tvVolume.setImageResource(isNoVolume ? R.mipmap.player_ic_volume_close : R.mipmap.player_ic_volume_open);
    }

    /**
     * Local files open in full screen with the pause ad disabled and the share button hidden.
     */
    public void onLocalModel() {
        setIfCurrentIsFullscreen(true);
        setAdModel(false);
        onFullScreen();
        setLocalModelUI();
    }

    public void setLocalModelUI() {
        imgShare.setVisibility(View.GONE);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setNotLoginDescVisible(boolean isVisible) {
        tvNotLoginDesc.setVisibility(isVisible ? VISIBLE : View.GONE);
    }

    /**
     * Either connection event clears the no-network flag, so the refresh button reloads again
     * instead of only showing a toast.
     */
    @Subscriber(tag = "net_wifi_connected")
    public void onNetWorkConWifi(NetworkUtils.NetworkType type) {
        isNoNetWork = false;
    }

    @Subscriber(tag = "net_mobile_connected")
    public void onNetWorkConMobile(NetworkUtils.NetworkType type) {
        isNoNetWork = false;
    }

    /**
     * Pauses through the base method and hides pause ads while the dialog is open. The dialog is
     * built once and reused. Its listeners read isPaused at click time, so each show's own value
     * decides whether cancel resumes. The right button opens the login screen with type 1.
     */
    public void showUserLoginDialog() {
        isShowPauseAd = false;
        isPaused = getPlayerState() == CURRENT_STATE_PAUSE;
        super.onVideoPause();
        if (loginDialog == null) {
            loginDialog = new LoginDialog(getContext());
            loginDialog.setText(getContext().getString(R.string.common_first_login));
            loginDialog.setLeftOnClickListener(v -> {
                if (!isPaused) {
                    onVideoResume();
                }
            });
            loginDialog.setRightOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                Utils.navigation(mContext, "/user/LoginRegisterActivity", bundle);
            });

            loginDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!isPaused) {
                        onVideoResume();
                    }
                }
            });
            loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowPauseAd = true;
                }
            });
        }
        loginDialog.show();
    }

    /**
     * Free-play sessions pass at once; otherwise the share dialog opens with the given text and
     * false is returned.
     */
    public boolean checkUserPermission(String str) {
        if (SessionManager.getDefault().isFreePlayPermissions()) {
            return true;
        }
        showPromotionShareDialog(str);
        return false;
    }

    /**
     * Same pause-and-resume pattern as the login dialog, with its text replaced on each show.
     * Confirm opens user promotion, and the tip link, shown per the pay switch, posts jump_to_vip.
     */
    public void showPromotionShareDialog(String str) {
        isShowPauseAd = false;
        isPaused = getPlayerState() == CURRENT_STATE_PAUSE;
        super.onVideoPause();
        if (jumpDialog == null) {
            jumpDialog = new JumpDialog(getContext(), true, false);
            jumpDialog.setRightText(getContext().getString(R.string.dialog_imm_share));
            jumpDialog.onCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isPaused) {
                        onVideoResume();
                    }
                }
            });
            jumpDialog.onConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartActivityUtils.userPromotion();
                }
            });
            jumpDialog.onTipCliclistener(null, ChannelInfoMgr.getPaySwitch(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("", "jump_to_vip");
                }
            });

            jumpDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!isPaused) {
                        onVideoResume();
                    }
                }
            });
            jumpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShowPauseAd = true;
                }
            });
        }
        jumpDialog.setOnlyContent(str);
        jumpDialog.show();
    }

    /**
     * The resume point comes from play history unless a positive mSeekOnStart was already queued,
     * which wins. A value of exactly 1100 leaves the seek as it is. The seek is applied only for
     * the main video and then consumed; during the header clip, lastPosition keeps its value.
     */
    private void preSeekOnStart() {
        if (mStatesListener != null) {
            lastPosition = mStatesListener.fetchLastPlayHistory();
        }
        if (mSeekOnStart > 0) {
            lastPosition = (int) mSeekOnStart;
        }
        if (lastPosition == 1100) {
            return;
        }
        if (lastPosition > 0 && !hasHeaderAdPlay) {
            setSeekOnStart(lastPosition);
            lastPosition = 0;
        }
    }

    /**
     * Must be called when the host is torn down, since init registered with EventBus and
     * onPrepared may hold audio focus.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        abandonAudioFocus();
    }

    /**
     * Uses the request object on API 26 and later, and the listener on older versions. Both
     * references are cleared, so a second call does nothing.
     */
    private void abandonAudioFocus() {
        if (mAudioManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) mAudioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else if (audioFocusListener != null) {
            mAudioManager.abandonAudioFocus(audioFocusListener);
        }
        audioFocusRequest = null;
        audioFocusListener = null;
    }

    public void setIpfsMapBean(IpfsMapBean ipfsMapBean) {
        this.ipfsMapBean = ipfsMapBean;
    }

    /**
     * Returns an empty label without an IPFS map; otherwise the label for the current
     * resolutionPosition.
     */
    public String getMovieLabel() {
        return ipfsMapBean == null ? "" : ipfsMapBean.getLabel(resolutionPosition);
    }

    public void setVideoDetail(PVideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setNormal(boolean isNormal) {
        this.isNormal = isNormal;
    }

    /**
     * Empty here; playUrl calls it after starting a direct play without a header clip.
     */
    public void playSuccess() {

    }

    /**
     * Each call drops the previous focus request before making a new one, so only one listener is
     * registered at a time. The listener acts only while the app is in the background: a loss,
     * permanent or transient, pauses active playback, and a later gain resumes it only if the loss
     * paused it. Delayed gain is accepted on API 26 and later.
     */
    private void setupAudioFocusListener() {
        if (mAudioManager == null) return;

        AudioManager.OnAudioFocusChangeListener afChangeListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (!AppManager.getAppManager().appIsInBackground) return;
                    if (wasPlayingBeforeAudioFocusLoss) {
                        wasPlayingBeforeAudioFocusLoss = false;
                        onVideoResume();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (!AppManager.getAppManager().appIsInBackground) return;
                    if (isInPlayingState()) {
                        wasPlayingBeforeAudioFocusLoss = true;
                        onVideoPause();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (!AppManager.getAppManager().appIsInBackground) return;
                    if (isInPlayingState()) {
                        wasPlayingBeforeAudioFocusLoss = true;
                        onVideoPause();
                    }
                    break;
                default:
                    break;
            }
        };

        // Request audio focus for playback
        abandonAudioFocus();
        audioFocusListener = afChangeListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            AudioFocusRequest focusRequest2 = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(afChangeListener)
                    .build();
            audioFocusRequest = focusRequest2;
            mAudioManager.requestAudioFocus(focusRequest2);
        } else {
            mAudioManager.requestAudioFocus(afChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void setNextVisible(boolean b) {

    }

    public void tvCheckNext(boolean nextVisible) {

    }
}
