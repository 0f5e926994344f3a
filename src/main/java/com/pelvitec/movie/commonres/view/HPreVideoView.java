/*
 * Preview video player built on a standard player base. A caller runs prepare to record tag,
 * position and URL and to switch off rotation, fullscreen locking and touch gestures, then runs
 * start to begin playback through the start-icon click path. The preparing, buffering and
 * completion UI transitions are overridden to do nothing, while error brings the cover thumbnail
 * back. Completion returns the UI to the normal state and clears the video proxy's memory cache.
 * The cover image can come from remote posters or from a locally cached first frame named by an
 * MD5 of the URL.
 */
package com.pelvitec.movie.commonres.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.common.use.util.EncryptUtils;
import com.common.use.util.FileIOUtils;
import com.common.use.util.PathUtils;
import com.danikula.videocache.proxy.ProxyCacheDefaultManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import timber.log.Timber;

/**
 * @desc:  视频预览
 */
public class HPreVideoView extends StandardGSYVideoPlayer {

    private static final String TAG = "HPreVView";
    /**
     * TAG is part of getKey's result; PLAY_TAG is set as the play tag on every prepare.
     */
    private static final String PLAY_TAG = "HPRE";
    private ImageView mCoverImage;
    /**
     * Set by prepare and used as the first part of getKey.
     */
    private String playTypeTag = "HPreVideo";
    private String firstFramePath = "";
    /**
     * Once true, loadLocalFrame returns at once, so each view instance resolves its first frame at
     * most once.
     */
    private boolean setFirstFrame = false;


    public HPreVideoView(Context context) {
        super(context);
    }

    public HPreVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Layout for this player; init looks up thumbImage in it.
     */
    public int getLayoutId() {
        return R.layout.view_video_pre;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        // The thumbnail layer is shown only when the state is unset (-1), normal or error.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        //声明一个音频焦点改变监听器，焦点变化时不做处理
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * Public entry to the protected changeUiToNormal for callers outside the class.
     */
    public void uiToNormal() {
        changeUiToNormal();
    }

    /**
     * These empty overrides (preparing here, plus buffering and both completion variants below)
     * stop the base class from switching views in those states, so the screen stays as it was.
     */
    @Override
    protected void changeUiToPreparingShow() {

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void changeUiToCompleteShow() {

    }

    @Override
    protected void changeUiToCompleteClear() {
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // The base error UI runs first; the cover thumbnail is then forced visible on top of it.
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // After the base completion handling, the UI drops back to the normal cover state and the
        // proxy's in-memory cache is released.
        changeUiToNormal();
        ProxyCacheDefaultManager.getInstance().clearMemCache();
    }


    @Override
    public void onCompletion() {
        // Routed through onAutoCompletion so that a completion reported this way gets the same
        // reset.
        onAutoCompletion();
        ProxyCacheDefaultManager.getInstance().clearMemCache();

    }


    @Override
    protected void touchDoubleUp() {
    }

    @Override
    protected boolean backFromFull(Context context) {
        return false;
    }

    /**
     * Looks for a cached PNG of the video's frame in a "segment" folder under the app's external
     * cache. If the file exists, it becomes the cover. If not, the current texture frame is saved
     * to that file 100 ms later and shown once it exists.
     */
    private void loadLocalFrame() {
        if (setFirstFrame) {
            return;
        }
        File cacheFile = new File(PathUtils.getExternalAppCachePath() + File.separator + "segment");
        FileIOUtils.createOrExistsDir(cacheFile);

        //过滤域名
        String[] arr = mUrl.split("http");
        String imgName = EncryptUtils.encryptMD5ToString(arr.length > 2 ? arr[2] : mUrl);
        firstFramePath = cacheFile + File.separator + imgName + ".png";
        final File firstFile = new File(firstFramePath);
        if (FileIOUtils.isFileExists(firstFile)) {
            setFirstFrame = true;
            loadCoverLocalImage(firstFramePath, R.mipmap.air_img_av_traverse);
            return;
        }
        // A no-argument Handler binds to the calling thread's looper, so this must run on a looper
        // thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextureView.saveFrame(firstFile, new GSYVideoShotSaveListener() {
                    @Override
                    public void result(boolean success, File file) {
                        Timber.tag("HHH").i("saveFrame:" + success + " filePath:" + file.getPath());
                        // The file is checked on disk rather than trusting the success flag, so
                        // the cover is set only when the PNG really exists.
                        if (FileIOUtils.isFileExists(new File(firstFramePath))) {
                            setFirstFrame = true;
                            loadCoverLocalImage(firstFramePath, R.mipmap.air_img_av_traverse);
                        }
                    }
                });
            }
        }, 100);

    }

    /**
     * Shows the cached or captured frame, then fades the thumbnail layer from opaque to
     * transparent over 200 ms and switches to the base playing UI when the fade ends.
     */
    private void loadFirstFrame() {

        loadLocalFrame();

        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                uiToPlayingShow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mThumbImageViewLayout.startAnimation(animation);

    }

    public void uiToPlayingShow() {
        super.changeUiToPlayingShow();
    }


    /**
     * Each loader builds a fresh HImageConfig aimed at mCoverImage. The vertical and horizontal
     * variants differ only in their placeholder preset, and the poster variant only in its scaling
     * call.
     */
    public void loadVerticalImage(String url, int placeHolder) {
        HImageConfig imageConfig = new HImageConfig(mContext);
        imageConfig.providerPlaceholderPosterVertical();
        imageConfig.loadRounderImage(mCoverImage, url, placeHolder);

    }

    public void loadHorizontalImage(String url, int placeHolder) {
        HImageConfig imageConfig = new HImageConfig(mContext);
        imageConfig.providerPlaceholderPosterHorizontal();
        imageConfig.loadRounderImage(mCoverImage, url, placeHolder);
    }

    public void loadHorizontalPoster(String url, int placeHolder) {
        HImageConfig imageConfig = new HImageConfig(mContext);
        imageConfig.providerPlaceholderPosterHorizontal();
        imageConfig.loadImgScaleForPoster(mCoverImage, url, placeHolder);
    }

    public void loadCoverLocalImage(String url, int placeHolder) {
        HImageConfig imageConfig = new HImageConfig(mContext);
        imageConfig.loadLocalImg(mCoverImage, url, placeHolder);
    }

    /**
     * Example: with prepare("HPreVideo", url, 3) the key is "HPreVideo" + "HPreVView" + 3 +
     * "HPRE", giving "HPreVideoHPreVView3HPRE".
     */
    public String getKey() {
        return playTypeTag + TAG + mPlayPosition + mPlayTag;
    }

    public void start() {
        clickStartIcon();
    }

    /**
     * Call before start. setUp runs only when the current player is not already playing; otherwise
     * the existing source is kept. The flags after it are applied on every call.
     */
    public void prepare(String tag, String url, int playPosition) {

        playTypeTag = tag;
        this.setPlayTag(PLAY_TAG);

        setPlayPosition(playPosition);

        if (!getCurrentPlayer().isInPlayingState()) {
            setUp(url, false, "");
        }
        setRotateViewAuto(false);
        setLockLand(false);
        setNeedLockFull(false);
        setShowFullAnimation(false);

        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
    }
}
