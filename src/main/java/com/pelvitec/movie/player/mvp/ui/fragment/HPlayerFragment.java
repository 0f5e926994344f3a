/*
 * Hosts the movie player screen: a video view (either reused from PlayerShareUtils or newly
 * created) above a bottom panel with detail, comment and episode tabs. A request starts in
 * onStartPlay, which clears the current detail and calls the presenter. The presenter then calls
 * back getDetailSuccess to fill the panel and getPlayAddressSuccess to hand playable resources to
 * the view. videoDetail, mId and playType are shared state that later clicks rely on, such as
 * collect, download, share, feedback, ads and retry. initView must bind the views and setupView
 * must create the adapters, dialogs and CommentCtl before any presenter callback or click touches
 * those fields. Cross-screen signals go through EventBus tags such as
 * "load_start"/"load_complete", "jump_to_vip", "click_boot_ads" and "into_activity".
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pelvitec.movie.comment.view.VideoCommentView;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonres.adapter.MovieTypeTagAdapter;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.CommonUtils;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.MultiStateView;
import com.pelvitec.movie.commonres.widget.RoundedRectangleImageView;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.api.ClientIdentity;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.service.PermissionCheckInterface;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.TypeBean;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;
import com.pelvitec.movie.commonservice.operation.bean.ShareModule;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.di.component.DaggerHPlayerComponent;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.model.PreviewBean;
import com.pelvitec.movie.player.mvp.model.VideoInfo;
import com.pelvitec.movie.player.mvp.ui.adapter.EpisodeAdapter;
import com.pelvitec.movie.player.mvp.ui.adapter.HotspotAdapter;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerBottomView;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerTabView;
import com.pelvitec.movie.player.mvp.ui.widget.dialog.DownLoadDialog;
import com.pelvitec.movie.player.mvp.ui.widget.dialog.PreviewDialog;
import com.pelvitec.movie.player.mvp.ui.widget.log.RecordPlayerLog;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoViewNew;
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils;
import com.pelvitec.movie.player.presenter.HPlayerNewPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HPlayerFragment extends BasePlayerFragment<HPlayerNewPresenter> implements HPlayerContract.View {

    FrameLayout flWebView;
    TextView tvMovieTitle;
    TextView tvMovieIssuer;
    TextView tvMovieIntro;
    TextView tvMovieNumber;
    TextView tvPlayNumber;
    TextView tvTime;
    LinearLayout llTitle;
    RoundedRectangleImageView rivTopAd;
    LinearLayout llBottomTag;
    NestedScrollView nsvScroll;
    FrameLayout flGame;
    RecyclerView rvGame;
    ImageView ivGamePre;
    ImageView ivGameMore;
    RelativeLayout rlGamePre;
    RelativeLayout rlGameMore;
    SmartRefreshLayout smartRefreshLayout;
    SmartRefreshLayout seriesRefreshLayout;
    MultiStateView multiStateView;
    PlayerTabView playerTabView;
    RecyclerView rvHotspot;
    HotspotAdapter hotspotAdapter;
    EpisodeAdapter episodeAdapter;
    PlayerBottomView playerBottomView;
    LinearLayout llMovieTag;
    RecyclerView rvMovieTag;
    VideoCommentView vcvCommentView;
    DownLoadDialog downLoadDialog;
    PreviewDialog previewDialog;
    //分享工具类
    private ShareUtils shareUtils;
    ADBizService mADService;
    /**
     * Current video's detail. Set to null when a new request starts and assigned in
     * getDetailSuccess or the detail overload of onStartPlay. Handlers such as collectOnClick,
     * downloadOnClick, showPreviewJpg and setPreviewData dereference it without a check, so they
     * assume a detail has already loaded.
     */
    public PVideoDetail videoDetail;
    /**
     * -1 until arguments are read and 0 after onCloseVideo. isClosePlyaer treats both values as
     * "no video open". Bundle.getInt returns 0 for a missing key, so an absent id also reads as
     * closed.
     */
    public int mId = -1;
    /**
     * Sent with mId in every AddressInfoq built for retry, refresh and restart, so a reload keeps
     * the same play type.
     */
    public int playType = 0;
    /**
     * True when the arguments carry "args_video_detail". In that case getPlayAddressSuccess skips
     * setVideoResources.
     */
    boolean isSharePlayer = false;
    private CommentCtl mCommentCtl;
    PBootADs pBootADs;
    MovieTypeTagAdapter movieTypeTagAdapter;
    private FeedBackServiceBizService feedBackServiceBizService;
    private SharePostService sharePostService;
    /**
     * At most one loading popup is tracked. showSmallLoadingView dismisses the old one before
     * creating a new one.
     */
    PopupWindow netLoading;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injection supplies mPresenter and the rest of the presenter graph for this view.
        DaggerHPlayerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Services are resolved by ARouter route path. mADService is used by initAd, and
        // feedBackServiceBizService by the feedback and error handlers.
        mADService = (ADBizService) ARouter.getInstance().build("/ad/service/ADService").navigation();
        feedBackServiceBizService = (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
        sharePostService = (SharePostService) ARouterUtils.convertServiceForUri("/lvideo/service/SharePostServiceImpl");
        // Reads the launch options. A missing "args_video_id" yields 0, which isClosePlyaer
        // reports as closed.
        if (getArguments() != null) {
            mId = getArguments().getInt("args_video_id");
            playerIsActivity = getArguments().getBoolean("args_video_is_activity");
            isOpenComment = getArguments().getBoolean("args_video_open_comment");
            videoCommentId = getArguments().getInt("args_video_open_comment_id");
        }
        // Uses the hVideoView chosen in initPlayer, which must already exist at this point.
        hVideoView.setNormal(playerIsActivity);
        hVideoView.drawBackView();
        // initView must run before setupView, because setupView attaches listeners and adapters to
        // the views that initView finds.
        initView();
        setupView();
    }

    @Override
    public void initPlayer() {
        // The shared player is requested only when the detail argument key is present, whatever
        // its value.
        isSharePlayer = getArguments() != null && getArguments().containsKey("args_video_detail");
        PlayerShareUtils.INSTANCE.setPlaying(isSharePlayer);
        LinearLayout flPlayer = (LinearLayout) findViewById(R.id.player);
        // Empties the container so that only the chosen player view is attached to it.
        flPlayer.removeAllViews();
        // Reuses the global player only if sharing was requested and one exists. Otherwise it
        // falls back to a fresh HVideoViewNew.
        if (isSharePlayer && PlayerShareUtils.INSTANCE.hasSharePlayer()) {
            hVideoView = PlayerShareUtils.INSTANCE.getMPlayer();
            hVideoView.setPlayerModel(1);
        } else {
            hVideoView = new HVideoViewNew(getContext());
        }
        flPlayer.addView(hVideoView);
        hVideoView.setVideoAllCallBack(new VideoAllCallBack() {
        });
    }

    @Override
    public void onPlayerPrepared(int duration) {
        // History is written only when a presenter exists, the detail request was not cancelled,
        // and the host activity is alive and not finishing.
        if (mPresenter == null) {
            return;
        }

        if (mPresenter.isVideoRequestCancel) {
            return;
        }

        if (getHActivity()==null){
            return;
        }
        //页面正在关闭时不写历史记录
        if (getHActivity().isFinishing() || getHActivity().isDestroyed()) {
            return;
        }

        mPresenter.addHistory(duration);
    }

    @Override
    public int fetchLastPlayHistory() {
        // 0 is the fallback resume position when no presenter is attached.
        if (mPresenter == null) {
            return 0;
        }
        return mPresenter.getPosition();
    }

    @Override
    public void onCloseVideo() {
        // Marks the fragment as having no open video before the base class closes it.
        // isClosePlyaer reads this value.
        mId = 0;
        super.onCloseVideo();
    }

    /**
     * 退出视频
     */
    @Override
    public void onFinishPage() {
        // An activity host is finished directly. An embedded player instead posts the
        // "close_video_force_page" tag so its container can close it.
        if (playerIsActivity) {
            getActivity().finish();
        } else {
            EventBus.getDefault().post("close_video_force_page", "close_video");
        }
    }

    public void initView() {
        // All panel views are looked up inside bottomView rather than the fragment root.
        playerTabView = bottomView.findViewById(R.id.ptv_player_detail_tab);
        vcvCommentView = bottomView.findViewById(R.id.vcv_player_detail_comment);
        playerBottomView = bottomView.findViewById(R.id.pbv_player_detail_ctl);
        tvMovieTitle = bottomView.findViewById(R.id.tv_movie_title);
        tvMovieIntro = bottomView.findViewById(R.id.tv_video_intro);
        tvMovieNumber = bottomView.findViewById(R.id.tv_movie_number);
        tvPlayNumber = bottomView.findViewById(R.id.tv_play_num);
        tvTime = bottomView.findViewById(R.id.tv_time);
        llTitle = bottomView.findViewById(R.id.ll_title);
        rivTopAd = bottomView.findViewById(R.id.riv_top_ad);
        llBottomTag = bottomView.findViewById(R.id.ll_bottom_tag);
        nsvScroll = bottomView.findViewById(R.id.nsv_scroll_view);
        smartRefreshLayout = bottomView.findViewById(R.id.srl_player_detail);
        seriesRefreshLayout = bottomView.findViewById(R.id.srl_player_series);
        multiStateView = bottomView.findViewById(R.id.mv_state);
        rvHotspot = bottomView.findViewById(R.id.rv_player_hotspot);
        llMovieTag = bottomView.findViewById(R.id.ll_movie_tag);
        rvMovieTag = bottomView.findViewById(R.id.rv_movie_tag);
        rvGame = bottomView.findViewById(R.id.rv_game);
        flGame = bottomView.findViewById(R.id.fl_game);
        flWebView = bottomView.findViewById(R.id.fl_webview);
        ivGameMore = bottomView.findViewById(R.id.iv_game_more);
        ivGamePre = bottomView.findViewById(R.id.iv_game_pre);
        rlGameMore = bottomView.findViewById(R.id.rl_game_more);
        rlGamePre = bottomView.findViewById(R.id.rl_game_pre);
        tvMovieIssuer = bottomView.findViewById(R.id.tv_movie_issuer);
        addListener();
    }

    private void addListener() {
        // The three tab callbacks keep exactly one of the detail list, comment view and series
        // list visible.
        playerTabView.setmOnSelectContent(new PlayerTabView.OnSelectContent() {
            @Override
            public void selectVideo() {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                vcvCommentView.setVisibility(View.GONE);
                seriesRefreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void selectComment(boolean isFirstComment) {
                smartRefreshLayout.setVisibility(View.GONE);
                seriesRefreshLayout.setVisibility(View.GONE);
                vcvCommentView.setVisibility(View.VISIBLE);
                // On the first selection of the comment tab, or before any detail has loaded, the
                // tab only switches and loads nothing. Later selections reload comments for the
                // current video, using videoCommentId from the arguments.
                if (isFirstComment || videoDetail == null) {
                    return;
                }
                mCommentCtl.loadComment(videoDetail.getId(), videoCommentId, videoDetail.isAuthor(), videoDetail.getAuthorUserId());
            }

            @Override
            public void selectSeries() {
                smartRefreshLayout.setVisibility(View.GONE);
                vcvCommentView.setVisibility(View.GONE);
                seriesRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showErrorView() {
        hVideoView.onNoNetwork(null);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showTVPartList(List parts) {
        episodeAdapter.setNewData(parts);
    }

    @Override
    public void showGameFail() {
    }

    /**
     * Animates the view's layout height from 0 to height when showing, or from height to 0 when
     * hiding, over 200 ms. It calls requestLayout on each frame so that parents re-measure.
     */
    protected void performAnim(boolean show, int height, View view) {
        ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofInt(0, height);
        } else {
            animator = ValueAnimator.ofInt(height, 0);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.requestLayout();
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    private void setupView() {
        // Pull-to-refresh and load-more start disabled. onLoadComplete turns load-more on once the
        // "load_complete" event arrives.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // CommentCtl needs vcvCommentView, so it is built here after initView. Its listener pushes
        // comment counts to the tab bar and moves reply text in and out of the bottom input.
        mCommentCtl = new CommentCtl(vcvCommentView);
        mCommentCtl.setCommentListener(new CommentCtl.CommentListener() {
            @Override
            public void showCommentInfo(int commentCount) {
                playerTabView.showCommentCount(commentCount);
            }

            @Override
            public void showReplyContent(String commentContent) {
                playerBottomView.addInputReplyContent(commentContent);
            }

            @Override
            public String getReplyContent() {
                return playerBottomView.getInputReplyContent();
            }
        });
        playerBottomView.setmOnPlayerBottomListener(new PlayerBottomView.OnPlayerBottomListener() {
            @Override
            public void showInput(String parentPrefixName) {
                playerTabView.showTabComment();
                // Switches to the comment tab and sets the controller's comment type before
                // opening the input dialog.
                mCommentCtl.addCommentType = 1;
                mCommentCtl.dialogInputView(parentPrefixName);
            }

            @Override
            public void onCollect() {
                collectOnClick();
            }

            @Override
            public void onDownload() {
                // Reads the presenter's detail rather than the field. Paid videos get a toast and
                // never reach downloadOnClick.
                if (mPresenter.getVideoDetail().isPaidVideo()) {
                    //付费视频不支持下载
                    showMessage(getString(R.string.toast_cache_video_tips));
                } else {
                    downloadOnClick();
                }
            }

            @Override
            public void onShare() {
                showLocationShare(mPresenter.getVideoDetail().getShareHtmlAddr());
            }

            @Override
            public void onFeedback() {
                String workOrderSourceName = getString(R.string.common_film);
                if (videoDetail != null) {
                    int videoId = videoDetail.getId();
                    String videoName = videoDetail.getName();
                    // With a loaded detail the work order carries the video id, name and the
                    // recorded player log. Without one, only the source name is sent.
                    feedBackServiceBizService.validateWorkOrder(7, workOrderSourceName,
                            videoId, videoName, "", "", RecordPlayerLog.INSTANCE.fetchPlayerLog());
                } else {
                    feedBackServiceBizService.validateWorkOrder(7, workOrderSourceName);
                }
            }

            @Override
            public void onPost() {
                if (videoDetail != null) {
                    // Recommending a post needs the video id, so a toast is shown when no detail
                    // is loaded.
                    StartActivityUtils.startPostRecommend(videoDetail.getId(), 1, getString(R.string.dialog_psot_comm), "");
                } else {
                    showMessage(getString(R.string.toast_video_info_tips));
                }
            }
        });


        // The error-state retry rebuilds a request from the stored mId and playType and restarts
        // loading through onStartPlay.
        multiStateView.setRefershListener(() -> {
            AddressInfoq addressInfoq = new AddressInfoq();
            addressInfoq.setPlayType(playType);
            addressInfoq.setVodId(mId);
            onStartPlay(addressInfoq);
        });

        // Load-more only posts "load_start". The matching "load_complete" event ends it in
        // onLoadComplete.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                EventBus.getDefault().post("", "load_start");
            }
        });

        rvHotspot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotspotAdapter = new HotspotAdapter(R.layout.adapter_hotspot);
        hotspotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview at the tapped frame. Whether playback is allowed is passed on
                // from the presenter.
                previewDialog.show(position, mPresenter.isCanPlay());
            }
        });
        rvHotspot.setAdapter(hotspotAdapter);
        // The dialog is created after the adapter listener is registered. This works because the
        // listener reads previewDialog only when a click happens.
        previewDialog = new PreviewDialog(getContext());
        previewDialog.setPreviewClick(new PreviewDialog.PreviewClick() {
            @Override
            public void onPreviewClick(int second) {
                // Preview times are in seconds and seeking takes milliseconds. For example, a tap
                // at 30 seeks to 30000 before playback restarts.
                hVideoView.setSeekOnStart(second * 1000);
                hVideoView.startPlayLogic();
            }
        });

        rvMovieTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        movieTypeTagAdapter = new MovieTypeTagAdapter(R.layout.item_movie_type_tag);
        movieTypeTagAdapter.setItemClickListener(new MovieTypeTagAdapter.ItemClickListener() {
            @Override
            public void onTypeItemClick(TypeBean typeBean, int position) {
                // Builds search arguments from the tag name. When the player is hosted as an
                // activity the method returns before posting anything.
                Bundle bundle = new Bundle();
                bundle.putString("search_tag", typeBean.getName());
                bundle.putString("search_title", typeBean.getName());
                bundle.putBoolean("search_as_activity", true);
                if (playerIsActivity) {
                    return;
                }
                PagerData pagerData = new PagerData("/search/SearchResultNewFragment", bundle);
                if (playerIsActivity) {
                    pagerData.setPageType(5);
                } else {
                    pagerData.setPageType(-1);
                }
                // Caches the current video type under "key", or 0 when no detail is loaded, before
                // the search page opens via "into_activity".
                if (videoDetail != null) {
                    SessionManager.getDefault().putCommonCache("key", videoDetail.getType());
                } else {
                    SessionManager.getDefault().putCommonCache("key", 0);
                }
                EventBus.getDefault().post(pagerData, "into_activity");
                if (playerIsActivity) {
                    getActivity().finish();
                }
            }
        });
        rvMovieTag.setAdapter(movieTypeTagAdapter);

        RecyclerView rvSeries = bottomView.findViewById(R.id.rv_player_series);
        // Episodes are shown in a 4-column grid.
        rvSeries.setLayoutManager(new GridLayoutManager(getContext(), 4));
        episodeAdapter = new EpisodeAdapter(R.layout.item_player_episode);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Asks the presenter to switch to the tapped episode, then redraws every item.
            mPresenter.changeVideoId(episodeAdapter.getItem(position), 0);
            episodeAdapter.notifyDataSetChanged();
        });
        rvSeries.setAdapter(episodeAdapter);
    }

    public void downloadOnClick() {
        // Runs only after the cache service's permission check succeeds. It then requires the
        // detail's download flag, a non-empty resource list built from the size map and quality
        // names, and a quality picked from the default sharpness.
        mPresenter.mCacheService.addDownTaskCheck(videoDetail.getId(), new PermissionCheckInterface() {
            @Override
            public void permissionSuccess() {
                if (!videoDetail.isIsDownload()) {
                    ToastUtils.showShort(getString(R.string.toast_video_not_download));
                } else {
                    // The dialog is created lazily on the first download and reused afterwards.
                    if (downLoadDialog == null) {
                        downLoadDialog = new DownLoadDialog(getContext());
                    }
                    VideoType videoSizeList = new VideoType();
                    videoSizeList.convertEmptyValue();
                    List<ResourceEntity> resourceList = videoSizeList.createVideoList(mPresenter.getVideoDetail().getSizeMap(), getResources().getStringArray(R.array.video_quality));
                    // An empty resource list means there is nothing to offer, so an error toast
                    // replaces the dialog.
                    if (resourceList.size() <= 0) {
                        ToastUtils.showShort(getString(R.string.error_video_data));
                        return;
                    }
                    int quality = videoSizeList.choiceResolution(resourceList, videoDetail.getDefaultSharpness());
                    downLoadDialog.setResolutionType(quality);
                    downLoadDialog.refreshData(resourceList);
                    downLoadDialog.show();
                }
            }
        });
    }

    public void collectOnClick() {
        // Tourist users are sent to login and nothing is recorded.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }
        boolean isCollect = playerBottomView.isCollect();
        int type = videoDetail.getType();
        // Types 3 and above are shifted up by one before recording. For example, 3 becomes 4 and 5
        // becomes 6, while 2 stays 2.
        if (type >= 3) {
            type++;
        }
        // Records the opposite of the current bottom-bar state, updates the bar to match, then
        // posts 1 on "collect_action_svide_type_page".
        if (isCollect) {
            LikeStatusManager.getInstance().recordStatus("long_video", videoDetail.getId(), type, false, videoDetail.getName(), videoDetail.getServerLikeNum());
            playerBottomView.cancelCollect();
        } else {
            LikeStatusManager.getInstance().recordStatus("long_video", videoDetail.getId(), type, true, videoDetail.getName(), videoDetail.getServerLikeNum());
            playerBottomView.addCollect();
        }
        EventBus.getDefault().post(1, "collect_action_svide_type_page");
    }

    @Override
    public void showCollectCtl(boolean collect) {
        // The argument is mapped in reverse: false calls addCollect and true calls cancelCollect.
        if (!collect) {
            playerBottomView.addCollect();
        } else {
            playerBottomView.cancelCollect();
        }
    }

    @Subscriber(tag = "load_complete")
    public void onLoadComplete(String index) {
        //加载完成后，显示没有更多数据
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        smartRefreshLayout.setEnableLoadMore(true);
    }

    @Subscriber(tag = "jump_to_vip")
    public void jumpToVip(String str) {
        // Receives the "jump_to_vip" tag posted by VipClickListener.
        doGotoUser();
    }


    @Override
    public boolean onCheckDoubleSpeed() {
        // Double speed is allowed only if the player's user permission check passes. The check is
        // given the register tip text.
        return hVideoView.checkUserPermission(getString(R.string.home_friend_register_tips_two));
    }

    @Override
    public boolean onCheckClarity(ResourceEntity resourceEntity) {
        // Resolution 1 is always allowed. Any other clarity goes through the same permission check
        // with a different tip.
        if (resourceEntity.getResolution() == 1) {
            return true;
        }
        return hVideoView.checkUserPermission(getString(R.string.home_friend_register_tips_one));
    }

    @Override
    public boolean isCanReSize() {
        // Resizing is blocked only while the preview dialog is showing. A dialog that was never
        // created counts as not showing.
        return previewDialog == null || !previewDialog.isShowing();
    }

    @Override
    public boolean lockChangeSize() {
        return hVideoView.getChangeProgress();
    }

    @Override
    public void lockProgressChange(boolean isChangeProgress) {
        hVideoView.lockProgressChange(isChangeProgress);
    }


    /**
     * 分享当前视频
     */
    private void showLocationShare(String shareHtmlAddr) {
        // The share string combines the HTML address, video id, type, current position, channel
        // and the user's invitation code. The presenter turns it into a share URL and returns it
        // through shareUrl.
        String uid = SessionManager.getDefault().getSessionUser().getInvitationCode();
        PVideoDetail videoDetail = mPresenter.getVideoDetail();
        String shareString = ShareUtils.getShareHandleContent(shareHtmlAddr, videoDetail.getId(),
                videoDetail.getType(), hVideoView.getCurPosition(),
                ClientIdentity.getDefault().getChannel(),
                uid);
        //分享并记录相关数据。
        mPresenter.queryShareAddr(shareString, videoDetail.getName());
        // Records the share with the position in whole seconds. Integer division turns 95500 ms
        // into 95.
        new ShareModule(videoDetail.getId(), StringUtils.emptyString(videoDetail.getName()), hVideoView.getCurPosition() / 1000, videoDetail.getType()).record();
    }

    @Override
    public void shareUrl(String shareUrl) {
        // ShareUtils is created on the first share and released in onDestroy.
        if (shareUtils == null) {
            shareUtils = new ShareUtils();
        }
        shareUtils.Share(getContext(), shareUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareUtils != null) {
            shareUtils.onDestroy();
        }
    }

    @Override
    public void onStartPlay(AddressInfoq addressInfoq) {
        // Clearing videoDetail makes detail-dependent handlers wait for the new getDetailSuccess.
        // The player is reset and released before the loading state is shown.
        videoDetail = null;
        mId = addressInfoq.getVodId();
        playType = addressInfoq.getPlayType();
        hVideoView.setIvLogo();
        hVideoView.resetParams();
        hVideoView.release();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        if (mPresenter != null) {
            // The cancel flag is cleared before the request so that onPlayerPrepared accepts the
            // coming playback and writes history.
            mPresenter.isVideoRequestCancel = false;
            mPresenter.readyGetVideoDetail(addressInfoq);
        }
    }

    /**
     * Used when the detail and address are already known. It keeps the given detail, does not
     * release the player or show loading, and does not null-check mPresenter.
     */
    public void onStartPlay(PVideoDetail videoDetail, PVideoAddr videoAddr) {
        this.videoDetail = videoDetail;
        mId = videoDetail.getId();
        hVideoView.setIvLogo();
        mPresenter.readyGetVideoDetail(videoDetail, videoAddr);
    }

    @Override
    public void resetUI() {
        hVideoView.onNormal();
    }

    @Override
    public int initBottomView() {
        return R.layout.fragment_hplayer;
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
    }

    @Override
    public void getDetailSuccess(PVideoDetail video) {
        videoDetail = video;
        // The comment controller and tab bar are reset before the tabs are chosen. When
        // isOpenComment is set, the comment tab replaces the video tab just selected.
        mCommentCtl.init();
        playerTabView.initData();
        playerTabView.showTabVideo();
        if (isOpenComment) {
            playerTabView.showTabComment();
        }
        playerTabView.showCommentCount(video.getCommentCount());
        playerBottomView.setCollect(video.isLike(), video.getFavoritesCount());
        // A header video is installed only when its URL is non-empty.
        if ((video.getHeaderVodInfo() != null) && StringUtils.isNotEmpty(video.getHeaderVodInfo().getVodHeaderUrl())) {
            hVideoView.setHeaderVodInfo(video.getHeaderVodInfo());
        }
        // Built from the presenter's detail rather than the parameter, so both are assumed to be
        // the same video.
        VideoInfo fetchVideoInfo = new VideoInfo();
        fetchVideoInfo.setLike(mPresenter.getVideoDetail().isIsLike());
        fetchVideoInfo.setVideoType(mPresenter.getVideoDetail().getType());
        fetchVideoInfo.setVideoPageList(mPresenter.getVideoDetail().getEpisodeTabList());
        fetchVideoInfo.setVideoList(mPresenter.getVideoDetail().getEpisodeList());
        setVideoInfo(fetchVideoInfo);
        showTVPartList(video.getEpisodeList());

        TextStyleUtils.setIssuerText(tvMovieIssuer, tvMovieTitle, "", video.getName());

        String intro = video.getIntro();
        if (StringUtils.isEmpty(intro)) {
            tvMovieIntro.setVisibility(View.GONE);
        } else {
            tvMovieIntro.setText(intro);
            tvMovieIntro.setVisibility(View.VISIBLE);
        }

        titleLabel0.setText(video.getName());
        // The play count goes through formatNumToW and is hidden when the channel disables play
        // counts.
        tvPlayNumber.setText(getString(R.string.common_play) + "：" + NumberUtils.formatNumToW(video.getTotalPlayNum()));
        tvPlayNumber.setVisibility(ChannelInfoMgr.getShowPlayNum() ? View.VISIBLE : View.GONE);

        // The update time is shown only when its value is positive.
        if (video.getUpTimeStr() > 0) {
            tvTime.setText(getString(R.string.player_update_time) + "：" + TimeUtils.getTimeString(video.getUpTimeStr()));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(video.getVodNumber())) {
            tvMovieNumber.setText(getString(R.string.common_av_num) + "：" + video.getVodNumber());
            tvMovieNumber.setVisibility(View.VISIBLE);
        } else {
            tvMovieNumber.setVisibility(View.GONE);
        }
        // Needs videoDetail, which was assigned at the top of this method.
        showMoviePosterList(1);

        nsvScroll.smoothScrollTo(0, 0);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Preview frames go to the dialog first. showPreviewJpg(false) then fills the hotspot
        // strip without changing the canPlay flag.
        previewDialog.setData(video.getPreviewJpg());
        showPreviewJpg(false);

        // The tag row is hidden when the type list is empty.
        if (ArrayUtils.isEmpty(video.getTypeList())) {
            llMovieTag.setVisibility(View.GONE);
        } else {
            llMovieTag.setVisibility(View.VISIBLE);
            movieTypeTagAdapter.setNewData(video.getTypeList());
        }
        hVideoView.initCover(video.getImgUrl());
    }

    /**
     * Builds the video info fragment from the current videoDetail. Type 1 places it in
     * ll_bottom_tag and type 2 in ll_fragment_series. Any other value builds it without attaching
     * it.
     */
    private void showMoviePosterList(int type) {
        Fragment byPath = (HLWBaseFragment) ARouter.getInstance()
                .build("/home/VideoInfoFragment")
                .navigation();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("args_female_list", videoDetail.getFemaleList());
        bundle.putBoolean("args_video_is_activity", playerIsActivity);
        bundle.putInt("args_video_id", videoDetail.getId());
        bundle.putBoolean("args_vodnumber", StringUtils.isNotEmpty(videoDetail.getVodNumber()));
        bundle.putParcelable("args_up_info", videoDetail.getUpIdInfo());
        // Issue info is added only when present, so the child fragment sees the key as absent
        // otherwise.
        if (videoDetail.getIssueResult() != null) {
            bundle.putParcelable("args_issue_info", videoDetail.getIssueResult());
        }
        bundle.putBoolean("args_is_third_party_video", videoDetail.isThirdpartyVideoRecommandList());
        byPath.setArguments(bundle);
        if (type == 1) {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_bottom_tag, byPath).commit();
        } else if (type == 2) {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_fragment_series, byPath).commit();
        }
    }


    @Override
    public void showPreviewJpg(boolean isCanPlay) {
        // This can only set canPlay to true, never back to false.
        if (isCanPlay) {
            videoDetail.setCanPlay(true);
        }
        hotspotAdapter.setJpgData(mPresenter.getVideoDetail().getPreviewJpg());
        // Visibility follows the detail's own showPreviewJpg rule, and the strip is scrolled back
        // to its first frame.
        if (videoDetail.showPreviewJpg()) {
            rvHotspot.setVisibility(View.VISIBLE);
        } else {
            rvHotspot.setVisibility(View.GONE);
        }
        rvHotspot.scrollToPosition(0);
    }

    @Override
    public void scrollPartPos() {

    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showGame(List list) {

    }

    @Override
    public void closeGame() {

    }

    @Override
    public void loadWebView(String url, String title, int type) {
    }

    @Override
    public void onRefresh() {
        // Reloads the current video with the stored id and play type.
        AddressInfoq addressVideo = new AddressInfoq();
        addressVideo.setVodId(mId);
        addressVideo.setPlayType(playType);
        onStartPlay(addressVideo);
    }

    @Override
    public void onReadyPlayClick() {
    }

    @Override
    public void onAdsCLick() {
        // Does nothing until initAd has stored a pause ad. The ad is flagged as coming from a
        // video when its target type is a movie.
        if (mPresenter.getBootADs() == null) {
            return;
        }
        PBootADs p = mPresenter.getBootADs();
        p.setFromVideo(p.getTargetType() == PBootADs.AD_TARGET_MOVIE);
        EventBus.getDefault().post(p, "click_boot_ads");
    }

    @Override
    public void onOtherAdsCLick() {
        if (mPresenter.getOtherBootADs() == null) {
            return;
        }
        // Uses the same flow as onAdsCLick, but for the insert ad stored by initAd.
        PBootADs p = mPresenter.getOtherBootADs();
        p.setFromVideo(p.getTargetType() == PBootADs.AD_TARGET_MOVIE);
        EventBus.getDefault().post(p, "click_boot_ads");
    }

    @Override
    public boolean isCanPlay() {
        return mPresenter.isCanPlay();
    }

    @Override
    public void getPlayAddressSuccess(PVideoAddr pVideoAddr, int success) {
        // The IPFS map, detail and rotation are set on every call. Resources are set only when the
        // player is not shared, and the name falls back to "" when the presenter has no detail.
        hVideoView.setIpfsMapBean(pVideoAddr.getIpfsMap());
        hVideoView.setVideoDetail(videoDetail);
        hVideoView.setRotate(pVideoAddr.getRotate());
        if (!isSharePlayer) {
            setVideoResources(pVideoAddr, mPresenter.getVideoDetail() != null ? StringUtils.emptyString(mPresenter.getVideoDetail().getName()) : "");
        }
        // Without a loaded detail no preview bean is built.
        if (videoDetail == null) {
            return;
        }
        VideoInfo videoInfo = getVideoInfo();
        PreviewBean previewBean = new PreviewBean();
        previewBean.setpVideoAddr(pVideoAddr);
        // The preview id is "<videoId>_<playBeanId>", with 0 when there is no play bean. For
        // example, video 12 without a play bean gives "12_0".
        previewBean.setVideoId(videoDetail.getId() + "_" + (mPresenter.playBean != null ? mPresenter.playBean.getId() : 0));
        videoInfo.setPreviewBean(previewBean);
    }

    @Override
    public void setPreviewData() {
        // Same preview bean as in getPlayAddressSuccess, but built from the presenter's stored
        // address, and videoDetail must be loaded.
        VideoInfo videoInfo = getVideoInfo();
        PreviewBean previewBean = new PreviewBean();
        previewBean.setpVideoAddr(mPresenter.getpVideoAddr());
        previewBean.setVideoId(videoDetail.getId() + "_" + (mPresenter.playBean != null ? mPresenter.playBean.getId() : 0));
        videoInfo.setPreviewBean(previewBean);
    }

    /**
     * 执行初始化的播放准备逻辑
     */
    @Override
    public void toReadyPlay(String videoName, String videoThumbnailUrl) {
        hVideoView.initReadyPlay(videoName, videoThumbnailUrl, "");
    }

    @Override
    public void restartPlay(int id) {
        AddressInfoq addressVideo = new AddressInfoq();
        addressVideo.setVodId(id);
        addressVideo.setPlayType(playType);
        onStartPlay(addressVideo);
    }

    @Override
    public void setVideoTitle(String title) {
        hVideoView.setTitle(title);
    }

    @Override
    public void doFeedBackSuccess(Object result) {
        ToastUtils.showShort(getString(R.string.success_commit));
    }

    @Override
    public void getPlayAddressFail(String errorMsg) {
        // A failed address request puts the player into its no-VIP state.
        noVip();
        hVideoView.onNoVip();
    }

    @Override
    public void onPlayerError(String msg) {
        hVideoView.onNoNetwork(getString(R.string.error_player_server));
    }

    @Override
    public void freeWatchVideo(String url) {
        List<ResourceEntity> list = new ArrayList<>();
        String name = StringUtils.emptyString(mPresenter.getVideoDetail().getName());
        // Plays a single trial resource with the URL resolved against the session's video host, a
        // size of 0 and the last argument set to 5.
        list.add(new ResourceEntity(getString(R.string.common_try_video), SessionManager.getDefault().getVideoHost(url), 0L, 5));
        PVideoAddr pVideoAddr = new PVideoAddr();
        VideoType videoType = new VideoType();
        videoType.setFree(url);
        pVideoAddr.setM3u8FormatMap(videoType);
        VideoSize videoSize = new VideoSize();
        videoSize.setFree(0);
        pVideoAddr.setSizeMap(videoSize);
        // Stores a matching address on the presenter (free m3u8 URL, free size 0) so that later
        // provideResource and fetchVideoInfo calls see the trial source.
        mPresenter.setpVideoAddr(pVideoAddr);
        hVideoView.setResourceAndPlay(list, name, null, true);
    }


    @Override
    public void getDownloadFail() {
        // A failed download opens the invite/VIP dialog.
        jumpVip();
    }

    /**
     * 更新视频信息
     */
    @Override
    public void updateVideoInfo() {
        VideoInfo videoInfo = getVideoInfo();
        videoInfo.setVideoList(mPresenter.getVideoDetail().getEpisodeList());
    }

    /**
     * 准备开启试看
     */
    @Override
    public void toReadyFreeTryPlay(PVideoDetail videoDetail) {
        hVideoView.showFreeTryPlay(videoDetail, 1);
    }

    /**
     * 初始化广告
     */
    public void initAd(PVideoDetail vo, PBootADs ads) {
        // No banner ad hides the top image. Otherwise it is loaded with 4 dp corners, converted to
        // pixels, and a click posts the ad on "click_boot_ads".
        if (ads == null) {
            rivTopAd.setVisibility(View.GONE);
        } else {
            rivTopAd.setVisibility(View.VISIBLE);
            rivTopAd.setmRadius((int) DeviceUtils.dpToPixel(getContext(), 4.0F));
            HImageConfig config = new HImageConfig(getContext());
            config.providerPlaceholderPosterHorizontal();
            config.loadRounderImage(rivTopAd, ads.getThumbnailUrl(), 4);
            rivTopAd.setOnClickListener(new HOnClickListener(1000) {
                @Override
                public void onMultiClick(View v) {
                    EventBus.getDefault().post(ads, "click_boot_ads");
                }
            });
        }

        // The pause ad is looked up by the detail's playPause key. A miss turns the ad mode off. A
        // hit sets its image URL and stores it on the presenter for onAdsCLick.
        pBootADs = mADService.fetchOrderADByKey(vo.getPlayPause());
        if (pBootADs == null) {
            hVideoView.setAdModel(false);
        } else {
            setAdsUrl(HImageConfig.getImgUrlOutside(pBootADs.getThumbnailUrl()));//暂停广告url
            mPresenter.setBootADs(pBootADs);
        }

        // The insert ad follows the same rule with the playInsert key. Its show time comes from
        // the presenter's detail.
        PBootADs OtherAds = mADService.fetchOrderADByKey(vo.getPlayInsert());
        if (OtherAds == null) {
            hVideoView.setOtherAdModel(false);
        } else {
            setOtherAdsUrl(HImageConfig.getImgUrlOutside(OtherAds.getThumbnailUrl()), mPresenter.getVideoDetail().getHowTimeShow());
            mPresenter.setOtherBootADs(OtherAds);
        }
    }

    public void jumpVip() {
        // Confirm opens user promotion. The tip action, configured with the channel pay switch,
        // goes to VIP purchase through doGotoUser.
        JumpDialog jumpDialog = new JumpDialog(getActivity());
        jumpDialog.show();
        jumpDialog.setOnlyContent(getString(R.string.player_invite_friend_tips_2));
        jumpDialog.setRightText(getString(R.string.dialog_imm_share));
        jumpDialog.onConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtils.userPromotion();
            }
        });
        jumpDialog.onTipCliclistener(null, ChannelInfoMgr.getPaySwitch(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGotoUser();
            }
        });
    }


    /**
     * 跳转到开通 VIP 页面，全屏时先退出全屏。
     */
    public void doGotoUser() {
        // In fullscreen it first posts "full_to_normal" and waits 600 ms before opening VIP
        // purchase. The no-argument Handler uses the calling thread's Looper.
        if (hVideoView.isIfCurrentIsFullscreen()) {
            EventBus.getDefault().post("", "full_to_normal");
            new Handler().postDelayed(() -> {
                StartActivityUtils.promotionVIPBuy();
            }, 600);
        } else {
            StartActivityUtils.promotionVIPBuy();
        }
    }


    @Override
    public boolean isClosePlyaer() {
        // Both -1 (never set) and 0 (closed or missing argument) count as no open video.
        return mId == -1 || mId == 0;
    }

    @Override
    public void buyVideo(int videoId) {
    }

    @Override
    protected boolean isUseBackgroundCheck() {
        return true;
    }

    /**
     * 播放器用的视频播放地址
     */
    @Override
    public String provideResource(int type) {
        // The presenter picks the URL for the requested type.
        return mPresenter.provideUrl(type);
    }

    @Override
    public String fetchVideoInfo() {
        // Returns "" when there is no presenter or no stored address.
        return mPresenter != null && mPresenter.getpVideoAddr() != null ? mPresenter.getpVideoAddr().toString() : "";
    }

    @Override
    public void refreshDownloadStatus(int status) {
        // For downloadable videos, status -1 shows the normal state, 7 shows downloaded and any
        // other value shows downloading. Non-downloadable videos always show disabled.
        if (mPresenter.getVideoDetail().isIsDownload()) {
            if (status == -1) {
                setIvDownloadState(PlayerBottomView.DownloadStatus.NORMAL);
            } else if (status == 7) {
                setIvDownloadState(PlayerBottomView.DownloadStatus.DOWNLOADED);
            } else {
                setIvDownloadState(PlayerBottomView.DownloadStatus.DOWNLOADING);
            }
        } else {
            setIvDownloadState(PlayerBottomView.DownloadStatus.DISABLED);
        }
    }

    @Override
    public void setIvDownloadState(PlayerBottomView.DownloadStatus status) {
        playerBottomView.showDownloadStatus(status);
    }

    @Override
    public void onShareClick() {
        showLocationShare(mPresenter.getVideoDetail().getShareHtmlAddr());
    }

    @Override
    public void onErrorClick() {
        // Nothing is sent without a loaded detail. Otherwise it files the same work order as the
        // bottom bar's feedback.
        if (videoDetail == null) {
            return;
        }
        int videoId = videoDetail.getId();
        String videoName = videoDetail.getName();
        feedBackServiceBizService.validateWorkOrder(7, getString(R.string.common_film),
                videoId, videoName, "", "", RecordPlayerLog.INSTANCE.fetchPlayerLog());
    }

    @Override
    public void onCollectClick() {
        collectOnClick();
    }

    @Override
    public void onBuffingUpdate(int percent) {
        if (mPresenter == null) {
            return;
        }
        // Buffer updates of 0 percent are ignored.
        if (percent == 0) {
            return;
        }
        mPresenter.addLocalHistory(percent);
    }

    @Override
    public void autoComplete() {
        if (mPresenter != null && mPresenter.getVideoDetail() != null) {
            // On completion it records 1100 in local history. Paid videos then show the trial
            // prompt with mode 2.
            mPresenter.addLocalHistory(1100);
            if (mPresenter.getVideoDetail().isPaidVideo()) {
                hVideoView.showFreeTryPlay(mPresenter.getVideoDetail(), 2);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onNormalPause() {
        super.onNormalPause();
        // With player status 0 the video view is not paused.
        if (PlayerPageManager.getInstance().getPlayerStatus() == 0) {
            return;
        }
        if (hVideoView != null) {
            hVideoView.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An activity-hosted player whose first load has not finished is forced to portrait unless
        // it is fullscreen.
        if (playerIsActivity && !isUILoadFinish
                && !hVideoView.isIfCurrentIsFullscreen()) {
            portraitModel();
        }
        // The early returns below leave isUILoadFinish unchanged. It is set only when playback
        // resumes at the end.
        if (PlayerPageManager.getInstance().getPlayerStatus() == 0) {
            return;
        }

        // After a login reload, a player stuck in the no-VIP state replays the stored address
        // through getPlayAddressSuccess instead of resuming.
        if (hVideoView.isNoVip() && PlayerPageManager.getInstance().getPlayerStatus() != 3 && mPresenter.isReloadLogin()) {
            getPlayAddressSuccess(mPresenter.getpVideoAddr(), 0);
            return;
        }
        if (hVideoView.getPlayerState() == -1) {
            return;
        }
        // State 2 is switched to UI state 5 before onVideoResume is called.
        if (hVideoView.getCurrentState() == 2) {
            hVideoView.setStateAndUi(5);
        }
        hVideoView.onVideoResume(false);
        isUILoadFinish = true;
    }

    /**
     * 重置
     */
    @Override
    public void resetPlayer() {
        hVideoView.resetParams();
        hVideoView.release();
    }

    @Override
    public void showSmallLoadingView(boolean isShow) {
        // A new popup always replaces the previous one. Hiding dismisses it but keeps the
        // reference.
        if (isShow) {
            if (netLoading != null) {
                netLoading.dismiss();
            }
            netLoading = CommonUtils.createLoadingDialog(mContext);
            netLoading.showAtLocation(netLoading.getContentView(), Gravity.CENTER, 0, 0);
        } else {
            if (netLoading != null) {
                netLoading.dismiss();
            }
        }
    }

    @Override
    public void onClickHeadAd() {
        if (mPresenter == null) return;
        PVideoDetail videoDetail = mPresenter.getVideoDetail();
        if (videoDetail == null) {
            return;
        }
        PVideoDetail.HeaderVodInfo headerVodInfo = videoDetail.getHeaderVodInfo();
        // An empty jump URL ends the click. When the switch flag is set, the URL is rewritten by
        // HLWurlUtils before being posted as an ad with target type 1.
        String rationJumpUrl = headerVodInfo.getJumpUrl();
        if (StringUtils.isEmpty(rationJumpUrl)) return;
        if (headerVodInfo.isSwitchParam()) {
            rationJumpUrl = HLWurlUtils.getUrl(rationJumpUrl);
        }
        PBootADs pBootADs = new PBootADs();
        pBootADs.setAndroidUrl(rationJumpUrl);
        pBootADs.setTargetType(1);
        EventBus.getDefault().post(pBootADs, "click_boot_ads");
    }

    @Override
    public PlayLog getMyPlayLog() {
        if (mPresenter != null && mPresenter.getVideoDetail() != null) {
            // Play duration and start time come from GSYVideoManager's play record. Without a
            // presenter detail an empty PlayLog is returned.
            int playPosition = GSYVideoManager.instance().playRecord().getPlayDuration();
            int startPosition = GSYVideoManager.instance().playRecord().getStartTime();
            return mPresenter.getVideoDetail().toPlayLog(playPosition, startPosition, StringUtils.emptyString(mPresenter.searchKey));
        }
        return new PlayLog();
    }

    @Override
    public PVideoDetail getVideoMyDetail() {
        // Returns null when no presenter is attached.
        if (mPresenter == null) {
            return null;
        }
        return mPresenter.getVideoDetail();
    }
}
