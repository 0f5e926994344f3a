/*
 * Drives a user profile screen. initData takes a ShortAuthorRep from the Intent, or a placeholder,
 * shows it, and requests the full profile and statistics, whose results overwrite the author and
 * userStat fields that later calls read. Follow and unfollow requests change the relation code,
 * adjust the local fan count and post the author on the event bus, where attentionChange takes
 * updates for the same user. init() has to run first, since it resolves the routed services and
 * brand controller used by showInfo, pay, rewardUp, playerVerify and the live calls. playerVerify
 * fetches a play address and passes a one-item video page to a detail screen.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.common.use.util.GsonUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.community.listener.RewardListener;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.live.bean.LiveActor;
import com.pelvitec.movie.commonservice.live.service.LiveBizService;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.UpInfoFragmentContract;
import com.pelvitec.movie.lvideo.mvp.model.api.MultiBrandCtl;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class UpInfoFragmentPresenter extends HLWBasePresenter<UpInfoFragmentContract.Model, UpInfoFragmentContract.View> {

    /**
     * Current profile, replaced by the server copy in queryUpUserInfo and by matching
     * attention_change events; the query, follow, tab, reward and playback methods all read it, so
     * initData must set it first.
     */
    ShortAuthorRep author;
    /**
     * Null until queryUpUserStat succeeds; while it is null, subscribeUser skips the fan-count
     * update and playerVerify does not navigate.
     */
    UpUserStat userStat;
    /**
     * Assigned in init() only when live is enabled; getLiveInfo and openLiveHouse repeat that flag
     * check before using it.
     */
    private LiveBizService mLiveBizService;
    /**
     * Set by a successful getLiveInfo; openLiveHouse reads its liveId.
     */
    private LiveActor mLiveActor;

    /**
     * Source of the tab titles and fragments for showInfo, fetched in init().
     */
    MultiBrandCtl multiBrandCtl;

    private PopupWindowService popupWindowService;

    private LVideoModelService mLVideoModelService;

    private PayPwService payPwService;

    public UpInfoFragmentPresenter(UpInfoFragmentContract.Model model, UpInfoFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
    }

    @Override
    public void init() {
        super.init();
        // Looked up by this module's package name; the cast expects the registered controller to
        // be a MultiBrandCtl.
        multiBrandCtl = (MultiBrandCtl) RunEnv.getInstance().fetchMultiBrandCtl("com.pelvitec.movie.lvideo");
        popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        mLVideoModelService = (LVideoModelService )
                ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        // With live off, mLiveBizService is never assigned and stays null.
        if(ChannelInfoMgr.getIsOpenLive()) {
            mLiveBizService = (LiveBizService) ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl");
        }
    }

    public void initData(Intent intent) {
        // A null intent returns before author is set, so no profile requests are made.
        if (intent == null) {
            return;
        }
        author = intent.getParcelableExtra("DATA");
        // With no parcelable author, a placeholder built from fixed values with relation 0 is
        // used, so the view and both queries still have a uid.
        if(author==null){
            author=new ShortAuthorRep("",2011900,"");
            author.setRelation(0);
        }
        // The view shows the passed data at once; the two requests below refresh it as each
        // completes, in whatever order they return.
        mRootView.updateUpinfo(author);
        queryUpUserInfo();
        queryUpUserStat();
    }

    public ShortAuthorRep getAuthor() {
        return author;
    }

    /**
     * Takes the posted object as the new author when it is the same user; changes of other users
     * are ignored. subscribeUser posts under this tag, so a presenter also receives its own follow
     * changes.
     */
    @Subscriber(tag="attention_change")
    public void attentionChange(ShortAuthorRep author){
        // The check on this.author also drops events that arrive before initData has set it.
        if (author == null || this.author == null || author.getUpUid() != this.author.getUpUid()) {
            return;
        }
        this.author=author;
        mRootView.updateUpinfo(author);
    }

    public void queryUpUserInfo() {
        // Uses the uid of author at call time, so author must already be set.
        mModel.queryUpUserInfo(author.getUpUid())
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<ShortAuthorRep>(mApplication) {
                    @Override
                    public void onSuccessHandler(ShortAuthorRep o) {
                        // The server copy replaces the passed author, including the relation that
                        // subscribeUser later reads.
                        author = o;
                        mRootView.updateUpinfo(author);
                        // The live status lookup starts only after the profile loads, and passes
                        // the uid as a decimal string, e.g. uid 42 becomes "42".
                        getLiveInfo(author.getUpUid() + "");
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // This one error code closes the screen and shows a dedicated message
                        // instead of going through the default handling.
                        if ("3141".equals(code)) {
                            mRootView.killMyself();
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_up_code));
                            return;
                        }
                        super.onErrorHandlerCode(code);
                    }
                });
    }

    public void queryUpUserStat() {
        mModel.queryUpUserStat(author.getUpUid())
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<UpUserStat>(mApplication) {
                    @Override
                    public void onSuccessHandler(UpUserStat o) {
                        userStat = o;
                        // The follow handlers call the same view method with true after changing
                        // the count locally.
                        mRootView.UpdateUpUserStat(userStat, false);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }

    public void subscribeUser() {
        // Guests send no request; StartActivityUtils.isLogin() is called instead.
        if (SessionManager.getDefault().isTouristUser()) {
            StartActivityUtils.isLogin();
            return;
        }
        // relation 1 or 3: already following, 0 or 2: not following
        if (author.getRelation() == 1 || author.getRelation() == 3) {
            mModel.unsubscribeUpUser(author.getUpUid())
                    .compose(compose(mApplication, mRootView))
                    .subscribe(new ResultHandleSubscriber<String>(mApplication) {
                        @Override
                        public void onSuccessHandler(String o) {
                            // Unfollowing lowers the code by one (3 to 2, 1 to 0); the follow
                            // branch below raises it (2 to 3, 0 to 1).
                            if (author.getRelation() == 3) {
                                author.setRelation(2);
                            } else {
                                author.setRelation(0);
                            }
                            // The count is adjusted locally rather than fetched again, e.g. 10
                            // fans become 9; if statistics have not loaded, only the relation
                            // changes.
                            if (userStat != null) {
                                userStat.setFansCount(userStat.getFansCount() - 1);
                                mRootView.UpdateUpUserStat(userStat, true);
                            }
                            mRootView.checkSubscribe();
                            // The posted object is the same instance this presenter holds, already
                            // carrying the new relation.
                            EventBus.getDefault().post(author,"attention_change");
                        }

                        @Override
                        public void onErrorHandlerCode(String code) {
                            super.onErrorHandlerCode(code);
                        }
                    });
        } else if (author.getRelation() == 0 || author.getRelation() == 2) {
            // A relation outside 0 to 3 matches neither branch, and no request is sent.
            mModel.subscribeUpUser(author.getUpUid())
                    .compose(compose(mApplication, mRootView))
                    .subscribe(new ResultHandleSubscriber<String>(mApplication) {
                        @Override
                        public void onSuccessHandler(String o) {
                            if (author.getRelation() == 2) {
                                author.setRelation(3);
                            } else {
                                author.setRelation(1);
                            }
                            if (userStat != null) {
                                // e.g. 10 fans become 11.
                                userStat.setFansCount(userStat.getFansCount() + 1);
                                mRootView.UpdateUpUserStat(userStat, true);
                            }
                            mRootView.checkSubscribe();
                            EventBus.getDefault().post(author,"attention_change");
                        }

                        @Override
                        public void onErrorHandlerCode(String code) {
                            super.onErrorHandlerCode(code);
                        }
                    });
        }
    }


    public void getLiveInfo(String upid) {
        // This flag also decided whether init() assigned mLiveBizService, so the service is not
        // reached when live is off.
        if(!ChannelInfoMgr.getIsOpenLive()){
            return;
        }
        mLiveBizService.checkActorStatus(mRootView.getHActivity(), upid, new BizCallback<LiveActor>() {
            @Override
            public void onSuccess(LiveActor o) {
                mLiveActor = o;
                mRootView.setLiveActor(mLiveActor);
            }

            // A failed lookup leaves mLiveActor and the view unchanged.
            @Override
            public void onError(int errorCode) {

            }
        });
    }

    public void openLiveHouse() {
        if(!ChannelInfoMgr.getIsOpenLive()){
            return;
        }
        // Opens the room of the actor from the last successful getLiveInfo.
        mLiveBizService.openLiveHouse(mRootView.getHActivity(), mLiveActor.liveId);
    }

    public void showInfo(){
        // Fragments are built for the current author's uid, so both init() and initData must have
        // run.
        String[] titles = multiBrandCtl.getTitles();
        List<Fragment> listFragment = multiBrandCtl.getFragments(getAuthor().getUpUid());
        mRootView.initInfoData(listFragment,titles);
    }

    public void pay(){
        // The reward popup opens only once the payment listener's pay() callback fires.
        payPwService.onPwOnClick(new PayPwListener() {
            @Override
            public void pay() {
                rewardUp();
            }
        });
    }

    public void rewardUp() {
        // The presenter takes no action on either reward outcome.
        popupWindowService.rewardView(mRootView.getHActivity(), author.getUpUid(), 0, new RewardListener() {
            @Override
            public void rewardSuccess(int code) {

            }

            @Override
            public void rewardFailed(String errorCode) {

            }
        });
    }

    public void playerVerify(int videoId) {
        // Both onSuccess and onFail hide this dialog.
        mRootView.showDialog();
        AddressInfoq addressInfoq = new AddressInfoq();
        addressInfoq.setVodId(videoId);
        addressInfoq.setPlayType(2);

        mLVideoModelService.getPlayAddr(composeHasLoading(mRootView), addressInfoq, new NetModelCallback<LVideoAddr>() {
            @Override
            public void onSuccess(LVideoAddr o) {
                mRootView.hiddenDialog();
                // getLVideoPage reads both author and userStat, so navigation waits until both are
                // populated; until then a loading message is shown.
                if (author != null && userStat != null) {
                    List<LVideoPage> tagList = new ArrayList<>();
                    tagList.add(getLVideoPage(o));
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_id", videoId);
                    bundle.putString("type", "upInfoVerify");
                    bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
                    bundle.putBoolean("search_result_data", true);
                    // The one-item list travels as JSON in the session cache under "tag_list", not
                    // in the Bundle.
                    SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(tagList));

                    // Navigates from whichever activity is on top, not from this view's activity.
                    Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", bundle);
                } else {
                    mRootView.showMessage(mRootView.getHActivity().getString(R.string.toast_data_loading));
                }
            }

            @Override
            public void onFail(String code) {
                mRootView.hiddenDialog();
            }

        });
    }

    /**
     * Builds a free, non-downloadable page: counts, duration, title and tags come from the play
     * address, while the cover and id come from userStat, so the page id is the attest video id,
     * not the videoId passed to playerVerify.
     */
    public LVideoPage getLVideoPage(LVideoAddr lVideoAddr) {
        LVideoPage lVideoPage = new LVideoPage();

        lVideoPage.setCommentCount(lVideoAddr.getCommentCount());
        lVideoPage.setCanDownload(0);
        lVideoPage.setCoverAddr(userStat.getCoverAddr());
        lVideoPage.setFeeType("free");
        lVideoPage.setFullDuration(lVideoAddr.getFullDuration());
        lVideoPage.setId(userStat.getAttestVid());
        lVideoPage.setLikeCount(lVideoAddr.getServerLikeCount());
        lVideoPage.setShowState(3);
        lVideoPage.setTitle(lVideoAddr.getTitle());
        // A new author object is filled field by field, so later relation changes on this.author
        // do not reach the cached page.
        ShortAuthorRep shortAuthorRep = new ShortAuthorRep();
        shortAuthorRep.setUpUid(author.getUpUid());
        shortAuthorRep.setCreateFlag(author.isCreateFlag());
        shortAuthorRep.setUpAvatar(author.getUpAvatar());
        shortAuthorRep.setUpName(author.getUpName());
        shortAuthorRep.setRelation(author.getRelation());
        lVideoPage.setUpUser(shortAuthorRep);
        lVideoPage.setVodTagMaps(lVideoAddr.getTagDTOS());
        return lVideoPage;
    }

}
