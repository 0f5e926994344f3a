/*
 * Drives a paged long-video player screen. It fetches the play address for the page being shown
 * and keeps like, follow and comment counts in step with LVideoPlayerManager and with other
 * presenters through EventBus tags. It also opens the share, download, line-choice, comment, VIP
 * and payment popups. Services are looked up by route in init, and the flows that use them depend
 * on that having run first. curLVideoPage is set at the start of fetchPlayerAddr and is the shared
 * state that the like, follow, share and copy handlers act on.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.use.util.FileNameUtil;
import com.common.use.util.StringUtils;
import com.danikula.videocache.api.IpfsProxy;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.utils.CopyUtils;
import com.pelvitec.movie.commonres.utils.ShareUtils;
import com.pelvitec.movie.commonres.utils.VideoBuyTipsManager;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.api.ClientIdentity;
import com.pelvitec.movie.commonservice.cache.LikeStatusManager;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.cache.service.DownloadTaskListener;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.dialog.service.OnSelect;
import com.pelvitec.movie.commonservice.dialog.service.PaymentListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.lvideo.service.OnLVideoShareCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.SharePostService;
import com.pelvitec.movie.commonservice.operation.bean.ShareModule;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.BaseLVideoNewAdapter;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVCommentView;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Abstract base presenter that implements the LVideoItemOnClick callbacks (like, follow, share,
 * comment, VIP, completion and reload) on top of HLWBasePagePresenter, which drives the page
 * loading.
 */
public abstract class BaseLVideoPresenter<MODEL extends IModel, V extends IPageLVideoView, P>
        extends HLWBasePagePresenter<MODEL, V, P>
        implements LVideoItemOnClick {

    /**
     * Sent as the play type with every play-address request and purchase request. It stays 0
     * unless code in this package or a subclass assigns it.
     */
    int playType;
    protected BaseLVideoNewAdapter baseLVideoNewAdapter;
    private SharePostService sharePostService;
    /**
     * Holds the last subscription made through composeVideoObserver, which covers both address
     * fetches and the share download-address query. fetchPlayerAddr disposes it so that an older
     * address reply cannot arrive after a newer request.
     */
    protected Disposable fetchVideoAddrDisposable;
    /**
     * The page most recently passed to fetchPlayerAddr, or replaced by a matching
     * lvideo_like_change or attention_change event. Most handlers read this field rather than
     * their argument.
     */
    protected LVideoPage curLVideoPage;

    /**
     * Any non-zero value makes each successful address fetch open the comment popup. The value
     * -10000 is reset to 0 before the popup opens, so it triggers only once and the comment view
     * receives 0. Any other non-zero value keeps reopening the popup on every fetch.
     */
    protected int videoCommentId = 0;//1：直接打开评论

    private PopupWindowService mPopupWindowService;
    protected LVideoModelService mLVideoModelService;

    /**
     * Built once against whatever activity is on top when init runs, and reused for the share and
     * copy requests.
     */
    protected LoadingDialog mLoadingDialog;

    private PayPwService payPwService;//支付密码
    private LVCommentView lvCommentView;

    private CacheService mCacheService;
    private String searchKey = "";

    /**
     * Set when onCompletion arrives while the comment popup is open. The popup's onDismiss clears
     * it and replays onCompletion, so the VIP prompt appears only after the comments close.
     */
    boolean showCompleteVip;
    /**
     * The payment popup view returned by paymentLVideoView. It stops a second payment popup from
     * stacking, and it is the view that is hidden after a successful purchase. It is cleared when
     * the user taps pay.
     */
    private View view;

    public BaseLVideoPresenter(MODEL mode, V v) {
        super(mode, v);
    }

    @Override
    public void init() {
        // The base-class init runs first, then every service field is filled by route lookup.
        // Calls that use these services before init would find the fields still null.
        super.init();
        mPopupWindowService = (PopupWindowService)
                ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");

        mLVideoModelService = (LVideoModelService)
                ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        sharePostService = (SharePostService)
                ARouterUtils.convertServiceForUri("/lvideo/service/SharePostServiceImpl");
        // The model service receives the repository manager before any of its request methods are
        // used.
        mLVideoModelService.initModelService(mRepositoryManager);
        payPwService = (PayPwService)
                ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");

        // A single comment view is reused by every onComment call, so its video id, comment id and
        // author fields are overwritten each time it opens.
        lvCommentView = new LVCommentView(mRootView.getHActivity());
        mLoadingDialog = new LoadingDialog(AppManager.getAppManager().getTopActivity());
    }

    /**
     * Wraps a request with threading, retry, an optional loading view and disposal tracking. Every
     * call in this class passes showLoading as false, so in practice only the retry and the
     * disposable capture take effect.
     */
    public ObservableTransformer composeVideoObserver(IView model, boolean showLoading) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn(io) sits nearest the source, so the request runs on an io thread.
                // The later mainThread subscribeOn calls only move the subscription step, so the
                // first doOnSubscribe shows the loading view on the main thread. RetryWithDelay(3,
                // 2) resubscribes up to 3 times with a 2-second wait, and results and doFinally
                // arrive on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .doOnSubscribe(disposable -> {
                            if (showLoading)
                                model.showLoadingView();
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (showLoading)
                                model.hiddenLoading();
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Saving the disposable lets fetchPlayerAddr cancel this request.
                                // addDispose also ties it to the presenter's lifetime so it is
                                // disposed on destroy.
                                fetchVideoAddrDisposable = disposable;
                                addDispose(disposable);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A null page is ignored. Otherwise the page becomes current before any reply arrives, and the
     * previous in-flight address request is cancelled so that only the newest page's reply reaches
     * the view.
     */
    public void fetchPlayerAddr(LVideoPage lVideoPage) {
        if (lVideoPage == null)
            return;
        curLVideoPage = lVideoPage;
        int id = lVideoPage.getId();
        if (fetchVideoAddrDisposable != null && !fetchVideoAddrDisposable.isDisposed()) {
            fetchVideoAddrDisposable.dispose();
        }
        // Pages of type 2 take a separate call that returns only an address string. Their result
        // is not cached in LVideoPlayerManager and no counts are updated, and the return below
        // keeps them out of the general request.
        if (lVideoPage.getlVideoType() == 2) {
            mLVideoModelService.getBootadsVideoAddr(
                    composeVideoObserver(mRootView, false),
                    id,
                    new NetModelCallback<String>() {
                        @Override
                        public void onFail(String e) {

                        }

                        @Override
                        public void onSuccess(String playAddr) {
                            LVideoAddr lVideoAddr = new LVideoAddr();
                            // The returned address is passed through getVideoHost before a bare
                            // LVideoAddr is built around it for the player.
                            lVideoAddr.setPlayAddr(SessionManager.getDefault().getVideoHost(playAddr));
                            mRootView.showVideoPlay(lVideoAddr);
                        }
                    }
            );
            return;
        }
        // The general request carries the vod id and the presenter's playType.
        AddressInfoq req = new AddressInfoq();
        req.setVodId(id);
        req.setPlayType(playType);
        mLVideoModelService.getPlayAddr(
                composeVideoObserver(mRootView, false),
                req,
                new NetModelCallback<LVideoAddr>() {
                    @Override
                    public void onFail(String e) {

                    }

                    @Override
                    public void onSuccess(LVideoAddr model) {
                        // The reply is completed with the id, the hosted address and the page's
                        // full duration, then cached by id. getMp4Name, copyShareUrl, shareRecord,
                        // onVip and onCompletion all read this cached entry later.
                        model.setVodId(id);
                        model.setPlayAddr(SessionManager.getDefault().getVideoHost(model.getPlayAddr()));
                        model.setFullDuration(lVideoPage.getFullDuration());
                        LVideoPlayerManager.getInstance().putVideoAdr(id, model);
                        // Server values for like state, like count and comment count overwrite the
                        // page's own values, so the local toggles in likeVideo start from the
                        // server state.
                        lVideoPage.setIsLike(model.getServerIsLike());
                        lVideoPage.setLikeCount(model.getServerLikeCount());
                        lVideoPage.setCommentCount(model.getCommentCount());
                        // curLVideoPage normally points to the same object as lVideoPage, because
                        // a newer fetch disposes this request. This branch also caches the author
                        // with its updated relation in LVideoPlayerManager.
                        if (curLVideoPage.getUpUser() != null) {
                            curLVideoPage.getUpUser().setRelation(model.getRelation());
                            LVideoPlayerManager.getInstance().putShortAuthor(curLVideoPage.getUpUser());
                        }
                        if (lVideoPage.getUpUser() != null) {
                            model.setUpUId(lVideoPage.getUpUser().getUpUid());
                            lVideoPage.getUpUser().setRelation(model.getRelation());
                        }
                        // For example, with videoCommentId set to -10000, it becomes 0, the popup
                        // opens with comment id 0, and later fetches skip it. With a value of 5,
                        // the popup opens with 5 on every fetch.
                        if (videoCommentId != 0) {
                            if (videoCommentId == -10000) {
                                videoCommentId = 0;
                            }
                            // The comment popup is opened before the player is told to play the
                            // address.
                            onComment(lVideoPage);
                        }
                        mRootView.showVideoPlay(model);
                        // Users without free-play permission trigger a refresh_userInfo event
                        // carrying 9 after each successful fetch, for whatever subscribes to that
                        // tag.
                        if (!SessionManager.getDefault().isFreePlayPermissions()) {
                            EventBus.getDefault().post(9, "refresh_userInfo");
                        }
                    }
                });
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Toggles the like on curLVideoPage locally, without any network call in this method. Tourists
     * are sent to login instead. When ignoreUnlike is true and the page is already liked, nothing
     * happens, so a repeated like gesture cannot turn into an unlike.
     */
    public void likeVideo(boolean ignoreUnlike) {
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }
        if (curLVideoPage == null)
            return;

        final boolean islike = curLVideoPage.isLike();
        if (ignoreUnlike && islike) {
            return;
        }

        int id = curLVideoPage.getId();
        // The like animation plays only when liking, never when unliking.
        if (!islike) {
            curLVideoPage.setIsLike(1);
            mRootView.showLikeAction();
        }

        if (!islike) {
            // LikeStatusManager receives the server like count rather than the locally adjusted
            // count, together with the new direction.
            LikeStatusManager.getInstance().recordStatus("short_video", id, 1, true, curLVideoPage.getTitle(), curLVideoPage.getServerLikeCount());
        } else {
            LikeStatusManager.getInstance().recordStatus("short_video", id, 1, false, curLVideoPage.getTitle(), curLVideoPage.getServerLikeCount());
        }

        // The count is clamped at zero: a page showing 0 likes that is unliked gives max(0, -1) =
        // 0, and one showing 4 that is liked gives 5.
        curLVideoPage.setIsLike(islike ? 0 : 1);
        curLVideoPage.setLikeCount(Math.max(0, curLVideoPage.getLikeCount() + (islike ? -1 : 1)));
        // Writing the result into the player-manager cache lets other views of the same video id
        // read the new state.
        LVideoPlayerManager.getInstance().setIsLike(id, curLVideoPage.getIsLike());
        LVideoPlayerManager.getInstance().setLikeCount(id, curLVideoPage.getLikeCount());
        mRootView.updateLikeState(!islike, curLVideoPage.getLikeCount());
        // This class's own videoLikeChange also receives this post. Other presenters holding the
        // same video id replace their current page with this object.
        EventBus.getDefault().post(curLVideoPage, "lvideo_like_change");
    }

    /**
     * The author is swapped in, and the follow button refreshed, only when the event's up uid
     * matches the current page's author. The cache in LVideoPlayerManager is updated for every
     * event.
     */
    @Subscriber(tag = "attention_change")
    public void attentionChange(ShortAuthorRep rep) {
        if (curLVideoPage != null && curLVideoPage.getUpUser() != null && curLVideoPage.getUpUser().getUpUid() == rep.getUpUid()) {
            curLVideoPage.setUpUser(rep);
            mRootView.updateNoticeState(rep);
        }
        LVideoPlayerManager.getInstance().putShortAuthor(rep);
    }

    @Subscriber(tag = "lvideo_like_change")
    public void videoLikeChange(LVideoPage page) {
        // Matching is by video id. The posted page object replaces curLVideoPage, so later reads
        // see the poster's counts.
        if (curLVideoPage != null && page.getId() == curLVideoPage.getId()) {
            curLVideoPage = page;
            mRootView.updateLikeState(curLVideoPage.isLike(), curLVideoPage.getLikeCount());
        }
    }

    @Subscriber(tag = "lvideo_comment_change")
    public void commentChange(int count) {
        if (curLVideoPage == null)
            return;
        LVideoPlayerManager.getInstance().setCommentCount(curLVideoPage.getId(), count);
        curLVideoPage.setCommentCount(count);
        mRootView.updateCommentCount(count);
    }

    public LVideoPage getCurLVideoPage() {
        return curLVideoPage;
    }

    /**
     * The argument is not used. likeVideo always acts on curLVideoPage.
     */
    @Override
    public void onLike(LVideoPage lVideoPage, boolean ignoreUnlike) {
        likeVideo(ignoreUnlike);
    }

    @Override
    public void onNotice(LVideoPage lVideoPage) {
        // Tourists are sent to login. The author comes from curLVideoPage, not the argument, and a
        // page without an author does nothing.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }

        if (curLVideoPage.getUpUser() == null) {
            return;
        }

        // The follow animation is shown before the request is sent. The callback is null, so this
        // method does not handle the outcome.
        mRootView.showNoticeAction();
        mLVideoModelService.subscribeUpUser(
                compose(mApplication, mRootView),
                curLVideoPage.getUpUser(),
                null);
    }

    @Override
    public void onShare(LVideoPage lVideoPage, LVideoPageView videoPageView) {
        // Sharing needs a cached play address. An empty file name means no address has been
        // fetched yet, so the user gets a wait toast instead of the share popup.
        String mp4Name = getMp4Name();
        if (StringUtils.isEmpty(mp4Name)) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.toast_video_wait));
            return;
        }

        // The download state is read before the request, so the popup reflects the state at the
        // time of the tap.
        int status = mCacheService.getDownStateByVideoId(curLVideoPage.getId());
        mLoadingDialog.showDialog();
        // The share popup opens whether the download-address query succeeds or fails. On failure
        // it receives a null address and the error text, and the loading dialog is hidden in both
        // cases.
        mLVideoModelService.queryDownAddr(composeVideoObserver(mRootView, false), curLVideoPage.getId(), new NetModelCallback<LVideoAddr>() {
            @Override
            public void onFail(String e) {
                showShareView(lVideoPage, videoPageView, null, status, mp4Name, e);
                mLoadingDialog.hiddenDialog();
            }

            @Override
            public void onSuccess(LVideoAddr downAddr) {
                showShareView(lVideoPage, videoPageView, downAddr, status, mp4Name, "");
                mLoadingDialog.hiddenDialog();
            }
        });
    }

    @Override
    public void showCationUserLine(LVideoPage lVideoPage, LVideoPageView videoPageView) {
        showLineDialog(videoPageView);
    }

    @Override
    public void onReloadAdrAndPlay(LVideoPage lVideoPage) {
        fetchPlayerAddr(lVideoPage);
    }

    // mp4文件名
    private String getMp4Name() {
        // Builds the saved file name from the cached address. Without a cached address it returns
        // an empty string, which onShare treats as "not ready". The title is combined with a
        // fallback of id, underscore and the first 8 characters of generateFolder applied to the
        // play address, for example "42_" followed by those 8 characters for video 42.
        LVideoAddr lVideoAddr = LVideoPlayerManager.getInstance().getVideoAdr(curLVideoPage.getId());
        if (lVideoAddr == null)
            return "";
        String md5 = FileNameUtil.generateFolder(StringUtils.emptyString(lVideoAddr.getPlayAddr())).substring(0, 8);
        return StringUtils.emptyString(curLVideoPage.getTitle(), curLVideoPage.getId()
                + "_" + md5);
    }

    public void showShareView(LVideoPage lVideoPage,
                              LVideoPageView lVideoPageView,
                              LVideoAddr downAddr,
                              int status, String mp4Name, String error) {

        // The popup runs on the current top activity. Each callback below maps a popup action to a
        // share record, a download, a purchase or a navigation.
        mPopupWindowService.lVideoShare(
                AppManager.getAppManager().getTopActivity(),
                lVideoPage,
                downAddr,
                status,
                mp4Name,
                error,

                new OnLVideoShareCallBack() {
                    @Override
                    public void copyCallBack() {
                        copyShareUrl();
                    }

                    @Override
                    public void downCallBack(boolean useThridApp) { //自建app下载 | 视频下载
                        // The first branch records DOWN_APP and queues the file in the app's own
                        // download cache. The second records DOWN_ALBUM and hands the hosted
                        // address and file name to the lVideoDown dialog.
                        if (useThridApp) {
                            shareRecord(ShareModule.DOWN_APP);
                            doDownload(downAddr);
                        } else {
                            shareRecord(ShareModule.DOWN_ALBUM);

                            mPopupWindowService.lVideoDown(AppManager.getAppManager().getTopActivity(),
                                    SessionManager.getDefault().getVideoHost(downAddr.getPlayAddr()),
                                    mp4Name,
                                    "SHORT_VIDEO",
                                    getCurLVideoPage().getId(),
                                    0L,
                                    2,
                                    true, null
                            );
                        }
                    }

                    @Override
                    public void reportCallBack() {

                    }

                    @Override
                    public void buyVideoCallBack() {
                        // Buying from the share popup follows the same path as onVip for unbought
                        // videos.
                        onPaymentVideo(lVideoPage);
                    }

                    @Override
                    public void buyVipCallBack() {
                        // Confirming the VIP prompt opens the VIP purchase flow. No other action
                        // is attached to it.
                        mPopupWindowService.centerPopupOneConfirm(
                                AppManager.getAppManager().getTopActivity(),
                                mRootView.getHActivity().getString(R.string.dialog_cache_vip),
                                mRootView.getHActivity().getString(R.string.dialog_recharge_vip),
                                new OnConfirm() {
                                    @Override
                                    public void onConfirm() {
                                        StartActivityUtils.promotionVIPBuy();
                                    }
                                });
                    }

                    @Override
                    public void showChangeUserLine() {
                        showLineDialog(lVideoPageView);
                    }

                    @Override
                    public void showPost() {
                        StartActivityUtils.startPostRecommend(lVideoPage.getId(),
                                2, mRootView.getHActivity().
                                        getString(com.pelvitec.movie.player.R.string.dialog_psot_comm)
                                , "");
                    }
                }

        );

    }

    public void showLineDialog(LVideoPageView videoPageView) {
        // The original URL comes from the page's LVideoView when one is attached, and otherwise
        // stays empty. The line list for the dialog is looked up from it.
        String originUrl = "";
        if (StringUtils.isEmpty(originUrl) && videoPageView != null) {
            LVideoView lVideoView = videoPageView.mLVideoView;
            if (lVideoView != null) {

                originUrl = lVideoView.getOriginUrl();
            }
        }
        mPopupWindowService.chooseLine(mRootView.getHActivity(), originUrl, new OnSelect() {
            @Override
            public void select(int position) {
                // The URL is read again when the user selects, so the line list matches the video
                // that is attached at that moment.
                String originUrl = "";
                if (StringUtils.isEmpty(originUrl) && videoPageView != null) {
                    LVideoView lVideoView = videoPageView.mLVideoView;
                    if (lVideoView != null) {
                        originUrl = lVideoView.getOriginUrl();
                    }
                }
                List<PlayerUserLine> lineList = CacheManager.INSTANCE.fetchPlayerUserLine(originUrl);
                // A position equal to the list size means no line was picked, so nothing changes.
                if (lineList.size() == position) {
                    return;
                }
                PlayerUserLine userLine = lineList.get(position);
                // Line id 3 calls changeIpfs and id 4 calls changeCdn with the original URL. Any
                // other id only switches the page view.
                switch (userLine.getItemId()) {
                    case 3:
                        IpfsProxy.getInstance().changeIpfs();
                        break;
                    case 4:
                        IpfsProxy.getInstance().changeCdn(originUrl);
                        break;
                }
                // The page view switches first, then CacheManager records the selected id.
                videoPageView.changeUserLine(userLine.getItemId());
                CacheManager.INSTANCE.selectPlayerUserLine(userLine.getItemId());
            }
        });
    }

    @Override
    public void onUserInfo(LVideoPage lVideoPage) {
        // The author of curLVideoPage takes precedence whenever a current page exists. If that
        // author is null, nothing opens, even when the argument has an author.
        if (lVideoPage == null)
            return;
        ShortAuthorRep upUser = lVideoPage.getUpUser();
        if (curLVideoPage != null) {
            upUser = curLVideoPage.getUpUser();
        }
        if (upUser != null) {
            // The player manager is released before the author page opens, and the author is
            // passed under the key "DATA".
            LVideoPlayerManager.getInstance().onRelease();//清空其他页面
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", upUser);
            StartActivityUtils.upInfo(bundle);
        }
    }

    @Override
    public void onVip(LVideoPage lVideoPage) {
        //无权限时，引导用户开通 VIP
        LVideoAddr lVideoAddr = LVideoPlayerManager.getInstance().getVideoAdr(lVideoPage.getId());
        // A cached address whose hasBuy is explicitly false leads to the purchase flow, while a
        // null hasBuy falls through to the VIP check. Users with free-play permission then get no
        // prompt.
        if (lVideoAddr != null && lVideoAddr.isHasBuy() != null && !lVideoAddr.isHasBuy()) {
            onPaymentVideo(lVideoPage);
        } else {
            if (SessionManager.getDefault().isFreePlayPermissions()) {
                return;
            }
            mPopupWindowService.centerPopupOneConfirm(
                    AppManager.getAppManager().getTopActivity(),
                    mRootView.getHActivity().getString(R.string.dialog_cache_vip_open),
                    mRootView.getHActivity().getString(R.string.dialog_recharge_vip),
                    new OnConfirm() {
                        @Override
                        public void onConfirm() {
                            StartActivityUtils.promotionVIPBuy();
                        }
                    });
        }

    }

    @Override
    public void onComment(LVideoPage lVideoPage) {
        lvCommentView.setVideoId(lVideoPage.getId());
        lvCommentView.setVideoCommentId(videoCommentId);
        lvCommentView.setCommentReplyCount(lVideoPage.getCommentCount());
        // The author fields are read only when the page has an up user.
        if (lVideoPage.getUpUser() != null) {
            lvCommentView.setAuthor(lVideoPage.getUpUser().isAuthor());
            lvCommentView.setAuthorUserId(lVideoPage.getUpUser().getUpUid());
        } else {
            lvCommentView.setAuthor(false);
        }
        // The comment view opens as a bottom popup that does not move up for the keyboard. Its
        // dismiss callback is where a completion deferred by onCompletion is replayed.
        new XPopup.Builder(mRootView.getHActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (showCompleteVip) {
                            showCompleteVip = false;
                            onCompletion(curLVideoPage);
                        }
                    }
                })
                .moveUpToKeyboard(Boolean.FALSE)
                .popupType(PopupType.Bottom)
                .asCustom(lvCommentView)
                .show();
    }

    public void clearComment() {
    }

    //vip完成
    @Override
    public void onCompletion(LVideoPage lVideoPage) {
        // While the comment popup is showing, the prompt is deferred through showCompleteVip and
        // replayed when the popup closes.
        if (lvCommentView.isShow()) {
            showCompleteVip = true;
            return;
        }
        LVideoAddr lVideoAddr = LVideoPlayerManager.getInstance().getVideoAdr(lVideoPage.getId());
        // An address marked as not bought ends the method with no dialog. Free-play users also get
        // none.
        if (lVideoAddr != null && lVideoAddr.isHasBuy() != null && !lVideoAddr.isHasBuy()) {
        } else {
            if (SessionManager.getDefault().isFreePlayPermissions()) {
                return;
            }
            SessionUser user = SessionManager.getDefault().getSessionUser();
            //VIP广告视频完成 ，开通VIP
            String dialogTips = mRootView.getHActivity().getString(R.string.dialog_cache_vip_open);
            // With the promote switch on, a two-choice popup shows the two promote numbers
            // formatted into the text. One choice opens "/user/PromotionVipNewActivity" and the
            // other opens the VIP purchase flow. With the switch off, a single-confirm VIP prompt
            // opens instead.
            if (user.isPromoteVipSwitch()) {
                String text = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.svideo_ready_play_no_count_send_vip), user.getPromoteNum1(), user.getPromoteNum2());
                mPopupWindowService.centerPopupChoose(
                        AppManager.getAppManager().getTopActivity(),
                        text,
                        mRootView.getHActivity().getString(R.string.dialog_imm_share),
                        new OnConfirm() {
                            @Override
                            public void onConfirm() {
                                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/PromotionVipNewActivity");
                            }
                        },
                        mRootView.getHActivity().getString(R.string.dialog_recharge_vip),
                        new OnConfirm() {
                            @Override
                            public void onConfirm() {
                                StartActivityUtils.promotionVIPBuy();
                            }
                        }
                );
            } else {
                mPopupWindowService.centerPopupOneConfirm(
                        AppManager.getAppManager().getTopActivity(),
                        dialogTips,
                        mRootView.getHActivity().getString(R.string.dialog_recharge_vip),
                        new OnConfirm() {
                            @Override
                            public void onConfirm() {
                                StartActivityUtils.promotionVIPBuy();
                            }
                        });
            }
        }
    }

    //非VIP视频，购买
    public void onPaymentVideo(LVideoPage lVideoPage) {
        // When the stored preference allows buying without asking, the purchase starts at once
        // with showDialog set to true. Otherwise the payment popup is shown.
        if (VideoBuyTipsManager.INSTANCE.getVideoBuyTips()) {
            buyVideo(lVideoPage, true);
        } else {
            showPaymentDialog(lVideoPage);
        }
    }

    public void showPaymentDialog(LVideoPage lVideoPage) {
        // A new payment popup is created only when none exists or the previous one is no longer
        // showing. This stops repeated taps from stacking popups.
        if (view == null || (view != null && !mPopupWindowService.isPaymentViewShow(view))) {
            view = mPopupWindowService.paymentLVideoView(
                    mRootView.getHActivity(),
                    lVideoPage.getUpUser() != null ? lVideoPage.getUpUser().getUpName() : "",
                    Double.parseDouble("" + lVideoPage.getPrice()),
                    new PaymentListener() {
                        @Override
                        public void uploadVideo() {
                            // The upload action hides loading and then requires login before
                            // opening the upload screen.
                            if (mPopupWindowService != null) {
                                mPopupWindowService.hiddenLoading();
                            }
                            boolean isLogin = StartActivityUtils.isLogin();
                            if (!isLogin) {
                                return;
                            }
                            StartActivityUtils.upload();
                        }

                        @Override
                        public void payment() {
                            // The view is cleared before paying, so a later failure can open a
                            // fresh popup.
                            view = null;
                            pay(lVideoPage, lVideoPage.getPrice());
                        }

                        @Override
                        public void agree(boolean isBuy) {
                            // The choice is stored in VideoBuyTipsManager, which onPaymentVideo
                            // reads to decide whether to skip this popup next time.
                            VideoBuyTipsManager.INSTANCE.setVideoBuyTips(isBuy);
                        }
                    });
        }
    }

    public void pay(LVideoPage lVideoPage, int price) {
        // Prices that the session user's isFree accepts are bought directly. Others first go
        // through the payment-password dialog, which calls buyVideo on success.
        if (SessionManager.getDefault().getSessionUser().isFree(price)) {//免密
            buyVideo(lVideoPage, false);
        } else {
            payPwService.onPwOnClick(() -> buyVideo(lVideoPage, false));
        }
    }

    public void buyVideo(LVideoPage lVideoPage, boolean showDialog) {
        AddressInfoq ifo = new AddressInfoq();
        ifo.setVodId(lVideoPage.getId());
        ifo.setPlayType(playType);
        // The purchase request carries the vod id and the playType, and reports through the
        // callback below.
        mLVideoModelService.buyVideo(compose(mApplication, mRootView), ifo, new NetModelCallback() {
            @Override
            public void onFail(String e) {
                // When the error text contains 6023, the skip-popup preference is reset to false.
                // With showDialog true, the payment popup opens unless it is already showing, in
                // which case nothing happens. With showDialog false, a popup built from
                // dialog_wallet_not_enough offers the wallet top-up. Any other error is shown as a
                // message.
                if (StringUtils.emptyString(e).contains("6023")) {
                    VideoBuyTipsManager.INSTANCE.setVideoBuyTips(false);
                    if ((!mPopupWindowService.isPaymentViewShow(view) && showDialog)) {
                        showPaymentDialog(lVideoPage);
                    } else if (mPopupWindowService.isPaymentViewShow(view) && showDialog) {
                    } else {
                        mPopupWindowService.centerPopupChoose(mRootView.getHActivity(),
                                mRootView.getHActivity().getString(R.string.dialog_wallet_not_enough),
                                mRootView.getHActivity().getString(R.string.dialog_imm_recharge),
                                new OnConfirm() {
                                    @Override
                                    public void onConfirm() {
                                        StartActivityUtils.promotionWalletBuy();
                                    }
                                },
                                mRootView.getHActivity().getString(R.string.dialog_cancel),
                                null
                        );
                    }
                } else {
                    mRootView.showMessage(e);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // On success the payment popup is hidden, and the returned value, if not null, is
                // played as a URL for this video. A refresh_balance event and a success toast
                // follow.
                if (mPopupWindowService != null) {
                    mPopupWindowService.hiddenPaymentDialog(view);
                }
                if (o != null) {
                    mRootView.playUrl(o.toString(), lVideoPage.getId());
                }
                EventBus.getDefault().post(true, "refresh_balance");
                ToastUtils.showShort(mRootView.getHActivity().getString(R.string.success_buy));
            }
        });
    }

    //点击复制，复制分享信息
    private void copyShareUrl() {
        // Copying needs the cached address for its share page address. Without one, the user gets
        // the same wait toast that onShare uses.
        LVideoAddr lVideoAddr = LVideoPlayerManager.getInstance().getVideoAdr(curLVideoPage.getId());
        if (lVideoAddr == null) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.toast_video_wait));
            return;
        }
        String invitationCode = SessionManager.getDefault().getSessionUser().getInvitationCode();
        // The share link is built from the share page address, the video id, the constant 6, the
        // current play position, the client channel and the user's invitation code.
        String shareAddr = ShareUtils.getShareHandleContent(lVideoAddr.getShareHtmlAddr(),
                curLVideoPage.getId(), 6,
                mRootView.getPlayPos(), ClientIdentity.getDefault().getChannel(),
                invitationCode);

        ShareModule shareModule = new ShareModule(curLVideoPage.getId(),
                StringUtils.emptyString(curLVideoPage.getTitle()),
                mRootView.getPlayPos(), 6);
        // The share is recorded before the short link is requested, so it is recorded even if that
        // request fails.
        shareModule.record();
        mLoadingDialog.showDialog();
        mLVideoModelService.queryShareUrl(compose(mApplication, mRootView), shareAddr,
                new NetModelCallback<Sharep>() {

                    @Override
                    public void onFail(String e) {
                        ToastUtils.showShort(e);
                        mLoadingDialog.hiddenDialog();
                    }

                    @Override
                    public void onSuccess(Sharep sharep) {
                        // The clipboard text combines the title and the short address, with empty
                        // strings standing in for missing values. The loading dialog is hidden on
                        // both success and failure.
                        String channelShareContent = ShareUtils.getResultShareContent(
                                StringUtils.emptyString(curLVideoPage.getTitle()),
                                StringUtils.emptyString(sharep.getShortAddr()));
                        CopyUtils.copyText(mApplication.getBaseContext(), channelShareContent,
                                mRootView.getHActivity().getString(R.string.success_copy));
                        mLoadingDialog.hiddenDialog();
                    }
                });
    }

    //分享记录
    public void shareRecord(int actionType) {
        String invitationCode = SessionManager.getDefault().getSessionUser().getInvitationCode();
        // getVideoAdr is not null-checked here. The only callers are share-popup actions, and that
        // popup opens only after getMp4Name has found a cached address.
        String shareAddr = ShareUtils.getShareHandleContent(
                LVideoPlayerManager.getInstance().
                        getVideoAdr(curLVideoPage.getId()).getShareHtmlAddr(),
                curLVideoPage.getId(), 6, mRootView.getPlayPos(),
                ClientIdentity.getDefault().getChannel(), invitationCode);
        ShareModule shareModule = new ShareModule(curLVideoPage.getId(),
                StringUtils.emptyString(curLVideoPage.getTitle()),
                mRootView.getPlayPos(), 6, actionType);
        shareModule.record();
        // This request only registers the share link. Both callbacks are empty, so the result does
        // not change anything on screen.
        mLVideoModelService.queryShareUrl(compose(mApplication, mRootView), shareAddr,
                new NetModelCallback<Sharep>() {
                    @Override
                    public void onSuccess(Sharep sharep) {

                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    private void doDownload(LVideoAddr addr) {
        // An empty play address stops the download with an error message.
        if (TextUtils.isEmpty(addr.getPlayAddr())) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_download_link));
            return;
        }
        String oriUrl = addr.getPlayAddr();
        String playUrl = SessionManager.getDefault().getVideoHost(oriUrl);


        // The stored record uses the hosted play URL. The original address is passed separately to
        // addDownTask.
        DownloadData downloadData = DownloadData.createData(
                curLVideoPage.getTitle(),
                curLVideoPage.getId(), 6,
                curLVideoPage.getCoverAddr(), addr.getDuration(), "",
                "", playUrl, addr.getSize(), 1, addr.getRotate(), "");
        boolean addDown = mCacheService.addDownTask(downloadData, oriUrl, new DownloadTaskListener() {
            @Override
            public void taskStateChange(DloadTaskInfo dloadtaskinfo, int state) {
            }
        });
        // The toast and the refresh_down_data event follow only when the cache service reports
        // that the task was added.
        if (addDown) {
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.toast_add_cache));
            EventBus.getDefault().post("", "refresh_down_data");
        }
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // After the base class finishes a page load, request type 2 also posts refresh_end.
        if (getRequestDataType() == 2) {
            EventBus.getDefault().post("", "refresh_end");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cached player line list is cleared after the base destroy runs.
        CacheManager.INSTANCE.cleanPlayUserLine();
    }

}
