/*
 * Presents one paged message list, chosen by the intent's type. Types 1 and 3 are system messages;
 * types 4 to 8 are interactive lists. The base page presenter calls exePageRequest for each page
 * and convertPageData for each response, and the time field carries the server's lastTime forward
 * as a cursor. Tapping an interactive row first runs a check request for the target. When the row
 * points at a comment, a second comment check runs before navigation. The loading dialog opened by
 * the first request is hidden by whichever callback ends that chain.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.service.PlayerModelService;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.comment.service.CommentModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.community.service.CommunityModelService;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.commonservice.user.bean.Messageq;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.FansAdapter;
import com.pelvitec.movie.user.mvp.adapter.SystemMessageNewAdapter;
import com.pelvitec.movie.user.mvp.contract.SystemContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class SystemPresenter extends HLWBasePagePresenter<SystemContract.Model, SystemContract.View, MessageNewp> {
    /**
     * Set only by providerAdapter, for types other than 1 and 3, and null for system lists. The
     * click handlers and initFansListener therefore assume an interactive list.
     */
    private FansAdapter mFansAdapter;//粉丝

    /**
     * Message type from the intent. It picks the adapter, the request's msgType, the title, the
     * badge group to clear and how taps behave.
     */
    private int type;
    /**
     * Paging cursor sent as fetchTime. It is 0 for the first page, and later pages reuse the
     * previous response's lastTime.
     */
    private long time;

    /**
     * Lets loadPageEnd clear the badge and post its event only once per presenter, because
     * onRefresh does not reset it.
     */
    private boolean isFirstRequest = true;
    /**
     * Value of the "from" extra, default 0; this class only stores it.
     */
    public int fromType = 0;

    /**
     * Module services are looked up by route path while the constructor runs, before the factory
     * injects the base fields.
     */
    UserModelService mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    LVideoModelService mLVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
    CommentModelService commentModelService = (CommentModelService) ARouterUtils.convertServiceForUri("/comment/CommentModelServiceImpl");
    CommunityModelService communityModelService = (CommunityModelService) ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl");
    PlayerModelService playerModelService = (PlayerModelService) ARouterUtils.convertServiceForUri("/player/service/PlayerService");
    /**
     * Looked up on the same route as mLVideoModelService. queryWorksVideoInfo uses this field;
     * attentionUser uses the other.
     */
    LVideoModelService lVideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");

    /**
     * Sets a page size of 20. The per-page parameters are attached later, in exePageRequest.
     */
    public SystemPresenter(SystemContract.Model model, SystemContract.View rootView) {
        super(model, rootView);
        //设置分页请求
        mPageEngine.newBuilder()
                .setPageSize(20)
                .builder();
    }

    @Override
    public void init(Intent intent) {
        // Read before super.init, so type is already set when the base init runs. Missing extras
        // give type 1 and fromType 0.
        type = intent.getIntExtra("type", 1);
        fromType = intent.getIntExtra("from", 0);
        super.init(intent);
    }

    /**
     * Types 1 and 3 get the system message adapter. Every other type gets a FansAdapter built with
     * that type, and its click listeners are attached before it is returned.
     */
    @Override
    protected BaseQuickAdapter providerAdapter() {
        if (type == 1 || type == 3) {//官方信息
            return new SystemMessageNewAdapter();
        } else {
            mFansAdapter = new FansAdapter(type);
            initFansAdapter();
            return mFansAdapter;
        }
    }

    public void initFansAdapter() {
        mFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rl_attention child reacts. Type 6 follows the sender, type 7 opens a
                // chat with them, and any other type ignores the tap.
                if (view.getId() == R.id.rl_attention) {
                    if (SystemPresenter.this.type == 6) {
                        attentionUser(mFansAdapter.getData().get(position).getSendUserId(), position);
                    } else if (SystemPresenter.this.type == 7) {
                        rewardUser(mFansAdapter.getData().get(position).getSendUserId());
                    }
                }
            }
        });
        mFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the presenter's own type, so the row's behaviour follows the list being
                // shown.
                initFansListener(SystemPresenter.this.type, position);
            }
        });
    }

    /**
     * 不同类型点击效果
     *
     * @param type 4=赞, 5=评论, 6=粉丝, 7=打赏, 8=求片
     */
    public void initFansListener(int type, int position) {
        // The position must index the adapter's current data.
        MessageNewp.InteractiveMessagesBean bean = mFansAdapter.getData().get(position);
        switch (type) {
            case 4://赞
                //点赞（作品信息）
                initLikeOnClick(bean);
                break;
            case 5://评论
                //评论（作品信息）
                initCommentOnClick(bean);
                break;
            // Fans and reward rows both open the sender's profile. It is built from the sender's
            // avatar, id and name, with type 1 in the bundle.
            case 6://粉丝
            case 7://打赏
                Bundle bundle = new Bundle();
                ShortAuthorRep d = new ShortAuthorRep(bean.getSendAvatarUrl(), bean.getSendUserId(), bean.getSendUserName());
                bundle.putParcelable("DATA", d);
                bundle.putInt("type", 1);
                StartActivityUtils.upInfo(bundle);
                break;
            // A request row goes straight to the request check, the same as a like whose videoType
            // is 4.
            case 8:
                likeApplyMovie(bean);
                break;
            default:
                break;
        }
    }

    //关注
    public void attentionUser(int id, int position) {
        // Visitors are sent to the login prompt, and no request is made.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }
        mLVideoModelService.subscribeUpUser(composeHasLoading(mRootView), new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Hides the follow button on that row and redraws only that row.
                mFansAdapter.getData().get(position).setShowFans(false);
                mFansAdapter.notifyItemChanged(position);
            }

            // On failure the row keeps its follow button, and no message is shown.
            @Override
            public void onFail(String errorMsg) {

            }
        }, id);
    }

    //打赏
    public void rewardUser(int userId) {
        StartActivityUtils.startChatSession(userId);
    }

    @Override
    protected Observable exePageRequest() {
        // The parameters are rebuilt for every page, so the current type and cursor are sent. For
        // example, after a response with lastTime 5000 the next page asks with fetchTime 5000.
        Messageq p = new Messageq();
        p.setMsgType(type);
        p.setFetchTime(time);
        mPageEngine.setParam(p);

        return mUserModelService.queryTypeUserMessage(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(MessageNewp bean) {
        // The cursor moves before the list is picked, even when the page comes back empty.
        time = bean.getLastTime();
        if (type == 1 || type == 3) {
            List<MessageNewp.MessagesBean> datas = bean.getMessages();
            // Types 1 and 3 read messages; other types read interactiveMessages. A null or empty
            // list becomes a new empty list, so the page engine never receives null.
            if (datas == null || datas.size() == 0) {
                return new ArrayList<>();
            } else {
                return datas;
            }
        } else {
            List<MessageNewp.InteractiveMessagesBean> datas = bean.getInteractiveMessages();
            if (datas == null || datas.size() == 0) {
                return new ArrayList<>();
            } else {
                return datas;
            }
        }

    }

    /**
     * Needs an attached view to load strings. Type 3 and any unknown type give an empty title.
     */
    public String getTitle(int type) {
        if (type == 1) {
            return mRootView.getHActivity().getString(R.string.common_sys);
        } else if (type == 3) {
            return "";
        } else if (type == 6) {
            return mRootView.getHActivity().getString(R.string.svideo_fans);
        } else if (type == 4) {
            return mRootView.getHActivity().getString(R.string.common_like);
        } else if (type == 5) {
            return mRootView.getHActivity().getString(R.string.common_comment);
        } else if (type == 7) {
            return mRootView.getHActivity().getString(R.string.dialog_reward_title);
        } else if (type == 8) {
            return mRootView.getHActivity().getString(R.string.common_ask_video);
        }
        return "";
    }

    //刷新红点
    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // Later page loads, including refreshes, skip the badge clearing and the event.
        if (!isFirstRequest) {
            return;
        }
        isFirstRequest = false;
        // Each type clears its own badge group. For example, type 5 clears group 403 and type 1
        // clears group 4.
        if (type == 1) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(4);
        } else if (type == 3) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(6);
        } else if (type == 6) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(401);
        } else if (type == 4) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(402);
        } else if (type == 5) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(403);
        } else if (type == 7) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(404);
        } else if (type == 8) {
            BadgeManager badgeManager = Singleton.getSingleton(BadgeManager.class);
            badgeManager.removeGroup(405);
        }
        // Posted with the tag "message" after the first load of every type, including types that
        // have no badge group.
        EventBus.getDefault().post(true, "message");
    }

    //点赞
    public void initLikeOnClick(MessageNewp.InteractiveMessagesBean bean) {
        // Handles videoType 0 (short), 1 (long), 2 (community) and 4 (request); any other value
        // does nothing.
        switch (bean.getVideoType()) {
            case 0:
                //短视频
                likeShortVideo(bean);
                break;
            case 1:
                //长视频
                likeLongVideo(bean);
                break;
            case 2:
                likeCommunity(bean);
                break;
            case 4:
                likeApplyMovie(bean);
                break;
        }
    }

    //点赞长视频
    public void likeLongVideo(MessageNewp.InteractiveMessagesBean bean) {
        // The comment id is passed only when likeType is 2. Otherwise it is 0, and the player
        // opens without jumping to a comment.
        if (bean.getAdditions() != null && bean.getAdditions().getLikeType() == 2 ) {
            //点赞评论
            getVideoDetail(bean.getVideoId(), bean.getAdditions().getCommentId());
        } else {
            getVideoDetail(bean.getVideoId(), 0);
        }
    }

    //点赞短视频
    public void likeShortVideo(MessageNewp.InteractiveMessagesBean bean) {
        // Same rule as likeLongVideo: only likeType 2 passes the comment id on to the short-video
        // check.
        int commentId = 0;
        if (bean.getAdditions() != null && bean.getAdditions().getLikeType() == 2) {
            commentId = bean.getAdditions().getCommentId();
        } else {
            commentId = 0;
        }
        queryWorksVideoInfo(bean.getVideoId(), commentId);
    }

    //点赞社区
    public void likeCommunity(MessageNewp.InteractiveMessagesBean bean) {
        int commentId = 0;
        // Any present additions supply the comment id, whatever the likeType; 0 means no comment
        // check follows.
        if (bean.getAdditions() != null) {
            commentId = bean.getAdditions().getCommentId();
        } else {
            commentId = 0;
        }
        queryPostsStatus(bean.getVideoId(), commentId);
    }

    //点赞求片
    public void likeApplyMovie(MessageNewp.InteractiveMessagesBean bean) {
        int commentId = 0;
        // Also used directly for type 8 rows. The id in getVideoId is passed on as the request id.
        if (bean.getAdditions() != null) {
            commentId = bean.getAdditions().getCommentId();
        } else {
            commentId = 0;
        }
        queryAskStatus(bean.getVideoId(), commentId);
    }

    //评论
    public void initCommentOnClick(MessageNewp.InteractiveMessagesBean bean) {
        // There is no case for videoType 4, so comment rows on requests do nothing.
        switch (bean.getVideoType()) {
            case 0:
                //短视频
                commentShortVideo(bean);
                break;
            case 1:
                //长视频
                commentLongVideo(bean);
                break;
            case 2:
                //社区
                commentCommunity(bean);
                break;
        }
    }

    //评论长视频
    public void commentLongVideo(MessageNewp.InteractiveMessagesBean bean) {
        if (bean.getAdditions() != null) {
            // Comment rows read vodInfoCommentId, whereas like rows read commentId.
            getVideoDetail(bean.getVideoId(), bean.getAdditions().getVodInfoCommentId());
        } else {
            getVideoDetail(bean.getVideoId(), 0);
        }
    }

    //评论短视频
    public void commentShortVideo(MessageNewp.InteractiveMessagesBean bean) {
        int commentId = 0;
        // Missing additions give 0, so the short video opens without a comment.
        if (bean.getAdditions() != null) {
            commentId = bean.getAdditions().getVodInfoCommentId();
        } else {
            commentId = 0;
        }
        queryWorksVideoInfo(bean.getVideoId(), commentId);
    }

    //评论社区
    public void commentCommunity(MessageNewp.InteractiveMessagesBean bean) {
        int commentId = 0;
        if (bean.getAdditions() != null) {
            commentId = bean.getAdditions().getVodInfoCommentId();
        } else {
            commentId = 0;
        }
        queryPostsStatus(bean.getVideoId(), commentId);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor before the base refresh makes the reload start from the first page.
        time = 0;
        super.onRefresh();
    }

    //关注
    @Subscriber(tag = "attention_change")
    public void refreshFans(ShortAuthorRep bean) {
        // Only the fans list reloads when a follow changes; the payload is not read.
        if (type == 6) {
            onRefresh();
        }
    }

    //查询帖子信息
    public void queryPostsStatus(int id, int commentId) {
        // The dialog shown here is hidden by whichever callback ends the chain.
        mRootView.showNewDialog();
        communityModelService.queryPostsStatus(composeNoLoading(), new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The response body is not read; success only allows navigation. With a comment id
                // the dialog stays open until queryCommentStatus (status 2) finishes.
                if (commentId != 0) {
                    queryCommentStatus(id, commentId, 2);
                } else {
                    mRootView.hiddenDialog();
                    StartActivityUtils.startCommunityDetail(id, null);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // A failure only closes the dialog, and no message is shown.
                mRootView.hiddenDialog();
            }
        }, id);
    }

    //查询求片信息
    public void queryAskStatus(int id, int commentId) {
        mRootView.showNewDialog();
        communityModelService.queryAskStatus(composeNoLoading(), new NetModelCallback<String>() {
            @Override public void onSuccess(String data) {
                if (commentId != 0) {
                    // Both branches open the request detail with -1. The comment check only
                    // decides whether navigation happens.
                    commentStatus(id, commentId);
                } else {
                    mRootView.hiddenDialog();
                    StartActivityUtils.startCommunityApplyMovieDetail(id, -1);
                }
            }

            @Override public void onFail(String errorMsg) {
                mRootView.hiddenDialog();
            }
        }, id);

    }

    //查询影片信息
    public void getVideoDetail(int videoId, int commentId) {
        mRootView.showNewDialog();
        // The detail body is not used; only success or failure matters. Success with a comment id
        // chains to queryCommentStatus with status 1.
        playerModelService.getVideoDetail(videoId).compose(composeNoLoading()).subscribe(new ResultHandleSubscriber<PVideoDetail>(mApplication) {
            @Override
            public void onSuccessHandler(PVideoDetail pVideoDetail) {
                //跳转播放器
                if (commentId != 0) {
                    queryCommentStatus(videoId, commentId, 1);
                } else {
                    mRootView.hiddenDialog();
                    StartActivityUtils.playerActivity(videoId, true, 0);
                }
            }

            @Override
            public void onErrorHandlerCode(String msg) {
                mRootView.hiddenDialog();
                // A message containing 3143 becomes the off-shelf text plus the formatted code.
                // Every other message falls back to the base handler.
                if (msg.contains("3143")) {
                    //下架
                    msg = mRootView.getHActivity().getString(com.pelvitec.movie.user.R.string.error_video_off_shelf)
                            + String.format(mRootView.getHActivity().getString(com.pelvitec.movie.user.R.string.error_code), "3143");

                    mRootView.showMessage(msg);
                } else {
                    super.onErrorHandlerCode(msg);
                }
            }
        });

    }

    //查询短视频信息
    public void queryWorksVideoInfo(int videoId, int commentId) {
        mRootView.showNewDialog();
        lVideoModelService.queryNewWorksVideoInfo(composeNoLoading(), new NetModelCallback<LVideoPage>() {
            @Override public void onSuccess(LVideoPage data) {
                if (commentId != 0) {
                    // Status 0 makes queryCommentStatus open the short-video page at the comment.
                    queryCommentStatus(videoId, commentId, 0);
                } else {
                    mRootView.hiddenDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", videoId);
                    Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoSingleVideoActivity", bundle);
                }

            }

            @Override public void onFail(String errorMsg) {
                mRootView.hiddenDialog();
                // The same 3143 rewrite as getVideoDetail. Other messages are shown exactly as
                // received.
                if (errorMsg.contains("3143")) {
                    String msg = mRootView.getHActivity().getString(R.string.error_video_off_shelf)
                            + String.format(mRootView.getHActivity().getString(com.pelvitec.movie.user.R.string.error_code), "3143");
                    mRootView.showMessage(msg);
                } else {
                    mRootView.showMessage(errorMsg);
                }
            }
        }, videoId);
    }

    //查询评论信息
    public void commentStatus(int id, int commentId) {
        // Ends the chain started by queryAskStatus. On failure the dialog closes and nothing
        // opens.
        communityModelService.commentStatus(composeNoLoading(), new NetModelCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mRootView.hiddenDialog();
                StartActivityUtils.startCommunityApplyMovieDetail(id, -1);
            }

            @Override
            public void onFail(String errorMsg) {
                mRootView.hiddenDialog();
            }
        }, commentId);
    }

    //查询评论
    public void queryCommentStatus(int videoId, int commendId, int status) {
        // Status 1 opens the long-video player at the comment. Status 0 opens the short-video page
        // with the comment id. Status 2 opens the post without the comment id. Any other status
        // only hides the dialog.
        communityModelService.queryCommentStatus(composeNoLoading(), new NetModelCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mRootView.hiddenDialog();
                if (status == 1) {
                    StartActivityUtils.playerActivity(videoId, true, commendId);
                } else if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", videoId);
                    bundle.putInt("args_video_comment_id", commendId);
                    Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoSingleVideoActivity", bundle);
                } else if (status == 2) {
                    StartActivityUtils.startCommunityDetail(videoId, null);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mRootView.hiddenDialog();
            }
        }, commendId);
    }
}
