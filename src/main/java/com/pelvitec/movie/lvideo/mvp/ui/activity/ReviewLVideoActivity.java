/*
 * Shows the reviewer one video at a time and sends the reviewer's verdict to
 * ReviewLVideoPresenter. initWidget decides the mode from the "type" extra, wires the pass and
 * reject buttons, and asks the presenter to load a video. The presenter then calls back playVideo,
 * showVideoInfo and showReviewBtn. playVideo always calls releasePlayer first, so the container
 * holds at most one player, either a LongVideoView or an LVideoView depending on the mode. The
 * getters give the presenter the player that is currently live, and onDestroy releases it.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerReviewLVideoComponent;
import com.pelvitec.movie.lvideo.di.module.ReviewLVideoModule;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.ReviewLVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;
import com.pelvitec.movie.player.mvp.ui.widget.player.LongVideoView;

import java.util.List;

/**
 * The reviewer's page: plays the next video waiting for review (extra "type": 1 a long video,
 * otherwise a short one) with its details, and passes or rejects it.
 */
@Route(path = "/little_video/ReviewLVideoActivity")
public class ReviewLVideoActivity extends HLWBaseActivity<ReviewLVideoPresenter> implements ReviewLVideoContract.View {
    /** A long video. */
    static final int TYPE_LONG = 1;
    /** A short video. */
    static final int TYPE_SHORT = 2;

    /**
     * Fixed in initWidget and read by playVideo to pick which player to build; it is always
     * TYPE_LONG or TYPE_SHORT.
     */
    private int type;
    private FrameLayout flPlayer;
    private LVideoView videoView;
    private LongVideoView longVideoView;
    private TextView tvChannel;
    private TextView tvAuth;
    private TextView tvCoterie;
    private TextView tvTags;
    private View llReview;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects mPresenter;
        // that must happen before initWidget uses it.
        DaggerReviewLVideoComponent
                .builder()
                .appComponent(appComponent)
                .reviewLVideoModule(new ReviewLVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_l_video;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_review));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Anything other than 1, including a missing extra, falls back to the short mode; for
        // example, type 3 or no extra gives TYPE_SHORT (2).
        type = getIntent().getIntExtra("type", TYPE_SHORT) == TYPE_LONG ? TYPE_LONG : TYPE_SHORT;
        flPlayer = findViewById(R.id.fl_player);
        tvChannel = findViewById(R.id.tv_channel);
        tvAuth = findViewById(R.id.tv_auth);
        tvCoterie = findViewById(R.id.tv_coterie);
        tvTags = findViewById(R.id.tv_tags);
        llReview = findViewById(R.id.ll_review);
        // Pass sends the verdict at once, while reject only asks the presenter for its reasons
        // dialog.
        findViewById(R.id.tv_pass).setOnClickListener(v -> mPresenter.reviewVideo(true));
        findViewById(R.id.tv_reject).setOnClickListener(v -> mPresenter.reviewVideoDialog());
        // Comes after all the view lookups, because the presenter's callbacks write into these
        // views.
        mPresenter.loadReviewVideo(type);
    }

    @Override
    public void playVideo(String address, int rotate, String ipfsPlayAddr, int videoId) {
        // Stops and removes any previous player first, so loading the next video never stacks a
        // second player in flPlayer.
        releasePlayer();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type == TYPE_LONG) {
            longVideoView = new LongVideoView(this);
            flPlayer.addView(longVideoView, lp);
            // The long-video player gets only the address; rotate, ipfsPlayAddr and videoId are
            // used only by the short-video branch.
            longVideoView.setUp(address, false, "");
            longVideoView.startPlayLogic();
        } else {
            videoView = new LVideoView(this);
            flPlayer.addView(videoView, lp);
            // The rotation is set before playUrl so the first frames show at the right angle.
            videoView.setRotate(rotate);
            videoView.playUrl(videoId, address, ipfsPlayAddr);
        }
    }

    @Override
    public void showVideoInfo(String channel, String auth, String coterie, List<String> tabString, String userImg, long like) {
        tvChannel.setText(channel);
        tvAuth.setText(auth);
        tvCoterie.setText(coterie);
        // The tags are joined with single spaces, for example ["a","b"] gives "a b"; an empty list
        // gives an empty text.
        tvTags.setText(TextUtils.join(" ", tabString));
    }

    @Override
    public void showReviewBtn(boolean show) {
        // GONE rather than INVISIBLE, so the hidden buttons take no space.
        llReview.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Can be called more than once: each player is released once and its field set to null, so a
     * second call, such as the one from onDestroy after the presenter already released, does
     * nothing more.
     */
    @Override
    public void releasePlayer() {
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (longVideoView != null) {
            longVideoView.release();
            longVideoView = null;
        }
        // Guarded because the presenter may call this before initWidget has found the container.
        if (flPlayer != null) flPlayer.removeAllViews();
    }

    @Override
    public LongVideoView getLongVideoView() {
        // Returns null in short mode or after releasePlayer.
        return longVideoView;
    }

    @Override
    public LVideoView getVideView() {
        // Returns null in long mode or after releasePlayer.
        return videoView;
    }

    @Override
    protected void onDestroy() {
        // The player is released while the activity is still alive, before the base class tears it
        // down.
        releasePlayer();
        super.onDestroy();
    }
}
