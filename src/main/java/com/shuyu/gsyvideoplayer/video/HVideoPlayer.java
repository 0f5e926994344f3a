/*
 * Plays a header clip (URL index 0) followed by a main movie (URL index 1). It first asks
 * HFFConcatCreator to join the URLs into one local source for gapless playback. If that fails, it
 * plays the clips one after another: when the header completes or fails while hasHeaderAdPlay is
 * set, it sets up and starts the second URL. A seek requested during the header is held in
 * seekTime and applied to the main movie. The class also registers and removes movies with
 * IpfsProxy, restarts playback at the current position when switching network line, and logs state
 * changes into the manager's play record.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.danikula.videocache.api.IpfsProxy;
import com.pelmetia.movie.download.HFFConcatCreator;
import com.pelmetia.movie.download.api.FFConcatListener;
import com.pelmetia.movie.download.data.FFConcat;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class HVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * True only while the first of two or more URLs is playing; completion, error and error-info
     * callbacks use it to tell the header clip from the main movie.
     */
    public boolean hasHeaderAdPlay = false;

    /**
     * Start position for the main movie, stored by setSeekOnStart(long, true) while the header
     * plays and applied after the switch to URL index 1.
     */
    public long seekTime = 0;


    /**
     * Own copy of the URL list taken by setupTwoMovie; index 1 is what playback switches to after
     * the header.
     */
    private List<String> playADUrls;

    /**
     * Last error state from onPlayErrorInfo; onPrepared resets it to -1.
     */
    protected int playErrorState = -1;



    public HVideoPlayer(Context context) {
        super(context);
    }

    public HVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    public void setRotate(int mRotate){
        this.mRotate =mRotate;
    }

    public void setupAndStartPlayLogic(List<String> playADUrls, boolean cache, File cachePath){
        this.mCache = cache;
        mCachePath = cachePath;
        // The UI is put into the preparing state at once because the concat task reports back
        // later through the listener.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        HFFConcatCreator.with().createFFConcatTask(
                playADUrls,
                new FFConcatListener() {

                    @Override
                    public void onCreateFFconcatSuccess(FFConcat ffConcat) {
                        String movieLocalPlayUrl = ffConcat.getLocalUrl();
                        // On success the single local concat URL covers all clips, so
                        // hasHeaderAdPlay is left untouched and no switching happens.
                        setUp(movieLocalPlayUrl,true,cachePath,"");
                        startPlayLogic();
                        Timber.tag("TTT").i("onCreateFFconcatSuccess: play seemless");
                    }

                    @Override
                    public void onCreateFFconcatFail(FFConcat ffConcat, int errorCode) {
                        // Fallback to separate clips; setupTwoMovie already starts playback for
                        // two or more URLs, so it is started here only for a single URL.
                        setupTwoMovie(playADUrls, cache, cachePath);
                        if (playADUrls.size() < 2) {
                            startPlayLogic();
                        }
                        Timber.tag("TTT").i("onCreateFFconcatFail: play two split movie");
                    }
                }
        );
    }


    public void setupAndStartPlayLogic(List<String> playADUrls, String originUrl, boolean cache, File cachePath) {
        // The mapping from originUrl to the main movie URL is added after the concat task is
        // requested, and only when a second URL exists.
        setupAndStartPlayLogic(playADUrls, cache, cachePath);
        if (playADUrls == null) {
            return;
        }

        if (playADUrls.size() < 2) {
            return;
        }
        String movieUrl = playADUrls.get(1);
        IpfsProxy.getInstance().addMovie(originUrl, movieUrl);

    }

    public void setupTwoMovie(List<String> playADUrls, boolean cache, File cachePath) {

        // Copied so later changes to the caller's list do not affect which URL is switched to.
        this.playADUrls = new ArrayList<>();
        this.playADUrls.addAll(playADUrls);

        // With a single URL there is no header, so the flag is set to false and completion ends
        // normally.
        if (this.playADUrls.size() == 1) {
            hasHeaderAdPlay = false;
            setUp(this.playADUrls.get(0), cache, cachePath, new HashMap<String, String>(), "");
            return;
        }
        // Two or more URLs: only index 0 and index 1 are ever played; any further URLs are
        // ignored.
        hasHeaderAdPlay = true;
        setUp(this.playADUrls.get(0), cache, cachePath, new HashMap<String, String>(), "");
        startPlayLogic();
    }

    public void setupTwoMovie(List<String> playADUrls, String originUrl, boolean cache, File cachePath) {
        setupTwoMovie(playADUrls, cache, cachePath);
        if (playADUrls == null) {
            return;
        }

        if (playADUrls.size() < 2) {
            return;
        }

        String movieUrl = playADUrls.get(1);
        IpfsProxy.getInstance().addMovie(originUrl, movieUrl);

    }


    public void setupWithIpfs(String url, String videoID, boolean cacheWithPlay) {
        IpfsProxy.getInstance().addMovie(videoID, url);
        setUp(url, cacheWithPlay, "");

    }


    /**
     * Removes the movie keyed by mOriginUrl from IpfsProxy; startSwitchLine calls super.release()
     * instead so that this entry survives a line switch.
     */
    @Override
    public void release() {
        super.release();
        IpfsProxy.getInstance().removeMovie(mOriginUrl);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        playErrorState = -1;
    }

    @Override
    public void onAutoCompletion() {
        // Without a pending header this is a normal end, recorded as "complete" at position 0.
        if (!hasHeaderAdPlay) {
            super.onAutoCompletion();
            GSYVideoManager.instance().playRecord().addPlayFlow("complete",0L);
            return;
        }

        if (playADUrls == null) {
            return;
        }

        if (playADUrls.size() < 2) {
            return;
        }
        // Header finished: play the main movie from the start position saved in seekTime.
        setUp(playADUrls.get(1), mCache, mCachePath, new HashMap<String, String>(), "");
        hasHeaderAdPlay = false;
        startPlayLogic();
        super.setSeekOnStart(seekTime);
    }

    @Override
    public void onError(int what, int extra) {
        // A failing header is skipped by switching to the main movie instead of showing the error.
        if (hasHeaderAdPlay) {
            if (playADUrls == null) {
                return;
            }

            if (playADUrls.size() < 2) {
                return;
            }

            setUp(playADUrls.get(1), mCache, mCachePath, new HashMap<String, String>(), "");
            hasHeaderAdPlay = false;
            startPlayLogic();
            super.setSeekOnStart(seekTime);
            return;
        }
        // buffering timeout
        if (what == -192){
            // What -192 stands for is given by the comment above; such errors are passed to this
            // hook, which does nothing here, instead of to the standard error handling.
            showPlayingBufferTimeout();
            return;
        }
        super.onError(what, extra);
    }

    public void showPlayingBufferTimeout() {

    }


    /**
     * While the header plays, the position is stored for the main movie rather than applied to the
     * header clip; otherwise it goes straight to the base player.
     */
    public void setSeekOnStart(long seekOnStart, boolean isPlayHeaderAd) {

        if (isPlayHeaderAd) {
            seekTime = seekOnStart;
            return;
        }

        super.setSeekOnStart(seekOnStart);
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
    }

    @Override
    protected void touchDoubleUp() {
        super.touchDoubleUp();
    }

    public void switchAutoNetLine() {
        // Line indexes passed here are 1, 2 and 3 for the auto, CDN and P2P switches.
        startSwitchLine(1);
    }

    public void switchCDNLine() {
        startSwitchLine(2);
    }

    public void switchP2PLine() {
        startSwitchLine(3);
    }

    private void startSwitchLine(int lineIndex) {
        // Already on the requested line: no restart.
        if (IpfsProxy.getInstance().getNetworkLine() == lineIndex) {
            return;
        }
        // The position is captured before release so the restarted stream resumes where it was.
        mSeekOnStart = getCurrentPositionWhenPlaying();
        super.release();
        // The stream for the current URL is stopped before the line changes, then playback
        // restarts on the new line.
        IpfsProxy.getInstance().stopForUrl(mOriginUrl);
        IpfsProxy.getInstance().switchNetLine(lineIndex);
        startPlayLogic();
    }

    public boolean isHasHeaderAdPlay() {
        return hasHeaderAdPlay;
    }

    @Override
    protected void resolveUIState(int state) {
        super.resolveUIState(state);
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                // Each prepare starts a fresh play record for mUrl and marks whether it is the
                // header clip.
                GSYVideoManager.instance().playRecord().initRecord(mUrl);
                GSYVideoManager.instance().playRecord().setHeaderVideo(hasHeaderAdPlay);
                break;
            case CURRENT_STATE_PLAYING:
                GSYVideoManager.instance().playRecord().addPlayFlow("playing",getCurrentPositionWhenPlaying());
                GSYVideoManager.instance().playRecord().setTotalTime(getDuration());
                break;
            case CURRENT_STATE_PAUSE:
                GSYVideoManager.instance().playRecord().addPlayFlow("pause",getCurrentPositionWhenPlaying());
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                GSYVideoManager.instance().playRecord().addPlayFlow("complete",getDuration());
                break;
            case CURRENT_STATE_ERROR:
                GSYVideoManager.instance().playRecord().addPlayFlow("error",getCurrentPositionWhenPlaying(),mPlayerErrorInfo);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                GSYVideoManager.instance().playRecord().addPlayFlow("loading",getCurrentPositionWhenPlaying());
                break;
        }
    }

    @Override
    public void seekTo(long position) {
        super.seekTo(position);
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        GSYVideoManager.instance().playRecord().addPlayFlow("complete",0L);
    }

    @Override
    public void onPlayErrorInfo(int errorState, String errorInfo) {
        playErrorState = errorState;
        if (hasHeaderAdPlay) {
            // The switch to the main movie is posted to the view's message queue instead of being
            // run inside the error callback.
            post(new Runnable() {
                @Override
                public void run() {
                    if (playADUrls == null) {
                        return;
                    }

                    if (playADUrls.size() < 2) {
                        return;
                    }

                    String announceMovieUrl = playADUrls.get(1);
                    setUp(announceMovieUrl, mCache, mCachePath, new HashMap<String, String>(), "");
                    hasHeaderAdPlay = false;
                    startPlayLogic();
                    // Resolves to the one-argument base setSeekOnStart, since hasHeaderAdPlay is
                    // already false at this point.
                    setSeekOnStart(seekTime);
                }
            });
            return;
        }
        // Outside the header, the error goes to the base player and is logged with the current
        // position and the player's error info.
        super.onPlayErrorInfo(errorState, errorInfo);
        GSYVideoManager.instance().playRecord().addPlayFlow("error",getCurrentPositionWhenPlaying());
        GSYVideoManager.instance().playRecord().setErrorReason(mPlayerErrorInfo);
    }


}
