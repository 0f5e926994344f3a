/*
 * Implements the user module's network service. Each method sends one request through the module's
 * Api interface and either hands the outcome to a NetModelCallback or returns the Observable for
 * the caller to subscribe. Callback-style methods apply the caller's ObservableTransformer before
 * subscribing and check the callback for null before each use, so a null callback is accepted.
 * Several successes also write shared state: the session user and token in SessionManager, badge
 * groups in the BadgeManager singleton, or the cached question and upload data. Some then post an
 * EventBus event with value true under a tag such as "message" or "feed_back". The two
 * agent-domain calls (red count and orders) first check the domain from ChannelInfoMgr and
 * register it with RetrofitUrlManager under "jc_url" before sending.
 */
package com.pelvitec.movie.user.app.service;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.entity.req.RedCountq;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.HistoryRecordp;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.pay.bean.rep.Promotionp;
import com.pelvitec.movie.commonservice.user.bean.BaseJcData;
import com.pelvitec.movie.commonservice.user.bean.BindAccountq;
import com.pelvitec.movie.commonservice.user.bean.CreationInfo;
import com.pelvitec.movie.commonservice.user.bean.CreatorRankInfop;
import com.pelvitec.movie.commonservice.user.bean.EditToolsInfo;
import com.pelvitec.movie.commonservice.user.bean.FeedBackHistoryPageInfo;
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.commonservice.user.bean.IdentifyLoginp;
import com.pelvitec.movie.commonservice.user.bean.MessageCountp;
import com.pelvitec.movie.commonservice.user.bean.MessageNewp;
import com.pelvitec.movie.commonservice.user.bean.Messagep;
import com.pelvitec.movie.commonservice.user.bean.Messageq;
import com.pelvitec.movie.commonservice.user.bean.OrderJcPaymentq;
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.QaTypeInfo;
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp;
import com.pelvitec.movie.commonservice.user.bean.RedCountp;
import com.pelvitec.movie.commonservice.user.bean.SearchResultUserInfop;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.bean.WalletBalancep;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.model.entity.data.QATypeHelper;
import com.pelvitec.movie.user.mvp.model.entity.data.QuestionQAHelper;
import com.pelvitec.movie.user.mvp.model.entity.req.UpLoginReq;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.EventBus;

/**
 * ARouter registers this class at this path, so other modules can look the service up by path
 * without depending on the class; changing the path breaks those lookups.
 */
@Route(path = "/user/service/UserModelServiceImpl", name = "用户Model服务")
public class UserModelServiceImpl extends HModelService implements UserModelService {

    /**
     * Loads the current user's profile. When a user detail is present, it stores the detail as the
     * session user and updates badge group 205 before reporting success.
     */
    @Override
    public void getUserInfo(ObservableTransformer transformer, NetModelCallback<UserInfop> netModelCallback) {
        // The request body comes from the base class's convertBaseReq with no argument. The
        // caller's transformer is composed before subscribe, so threading and any lifecycle
        // binding are whatever the caller supplies.
        getApi(Api.class)
                .getUserInfo(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UserInfop>() {
                    @Override
                    public void onSuccessHandler(UserInfop data) {
                        // Without a user detail nothing is stored and no event is posted, but the
                        // callback still receives the whole response.
                        if (data.getUserDetail() != null) {
                            // The withdraw limit and dp config arrive at the response's top level.
                            // They are copied onto the detail first so the session user stored two
                            // lines below carries them.
                            data.getUserDetail().setWithdrawTimeLimit(data.getWithdrawTimeLimit());
                            data.getUserDetail().setDpConfig(data.getDpConfig());
                            // The detail object itself is what SessionManager receives, after both
                            // copied fields are set.
                            SessionManager.getDefault().setSessionUser(data.getUserDetail());
                            // The server's show-red flag drives badge group 205 both ways, so a
                            // false flag clears a badge left by an earlier call.
                            if (data.getUserDetail().isShowRed()){
                                Singleton.getSingleton(BadgeManager.class).addCategory(205);
                            }else {
                                Singleton.getSingleton(BadgeManager.class).removeGroup(205);
                            }
                            // Posted after the session user is stored, so a "launcher_password"
                            // subscriber that reads SessionManager sees the new data.
                            EventBus.getDefault().post(true,"launcher_password");
                        }
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        // The base handler runs first, and then the caller gets the same error
                        // string.
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Fetches the message count from the agent domain in channel info. It uses a raw subscribe
     * that checks the result code itself instead of going through ResultHandleSubscriber.
     */
    @Override
    public void getRedCountInfo(ObservableTransformer transformer, NetModelCallback<RedCountp> netModelCallback) {
        // With no agent domain the request is never sent. The failure text is the error_domain
        // string read from the top activity, so an activity must be available at this point.
        if (TextUtils.isEmpty(ChannelInfoMgr.getChannelInfo().getToadAgentDomain())) {
            if (netModelCallback != null) {
                netModelCallback.onFail(AppManager.getAppManager().getTopActivity().getString(R.string.error_domain));
            }
            return;
        }
        // The session user supplies the id sent as appUserId, turned into a string by
        // concatenation with "".
        SessionUser user = SessionManager.getDefault().getSessionUser();
        RedCountq redcountq = new RedCountq();
        // The app flag from channel info passes through StringUtils.emptyString before it is set
        // on the request.
        redcountq.setAppFlag(StringUtils.emptyString(ChannelInfoMgr.getChannelInfo().getToadAppFlag()));
        redcountq.setAppUserId(user.getUserId() + "");
        // RetrofitUrlManager maps the "jc_url" domain name to the agent host. This must happen
        // before the request below is created and sent, or the request would go to whatever host
        // was mapped before.
        RetrofitUrlManager.getInstance().putDomain("jc_url", ChannelInfoMgr.getChannelInfo().getToadAgentDomain());
        ((Observable<RedCountp>) getApi(Api.class)
                .getRedCount(redcountq)
                .compose(transformer))
                .subscribe(redCountp -> {
                    // Everything below, including the badge updates and the "buy_vip" event, runs
                    // only when a callback was given.
                    if (netModelCallback != null) {
                        // Only result code 200 counts as success. For example, a body with code
                        // 500 clears group 302 and fails with the text "500".
                        if (redCountp.getResultCode() == 200) {
                            // Group 302 is cleared before the count is added, so the badge
                            // reflects this response's message count and not a sum with earlier
                            // calls.
                            Singleton.getSingleton(BadgeManager.class).removeGroup(302);
                            Singleton.getSingleton(BadgeManager.class).addCategoryByCount(
                                    302, redCountp.getData().getMessageCount());
                            // The callback receives the whole RedCountp, result code included, not
                            // just its data part.
                            netModelCallback.onSuccess(redCountp);
                        } else {
                            Singleton.getSingleton(BadgeManager.class).removeGroup(302);
                            netModelCallback.onFail(redCountp.getResultCode() + "");
                        }
                        // "buy_vip" is posted after both the 200 and the non-200 branch, so
                        // listeners refresh either way.
                        EventBus.getDefault().post(true, "buy_vip");

                    }
                }, throwable -> {
                    // A transport or parsing error clears group 302, reports the throwable's
                    // message and posts the same event, again only when a callback exists.
                    if (netModelCallback != null) {
                        Singleton.getSingleton(BadgeManager.class).removeGroup(302);
                        netModelCallback.onFail(throwable.getMessage());
                        EventBus.getDefault().post(true, "buy_vip");
                    }
                });
    }

    /**
     * Fetches payment types with the default request and passes them through unchanged; no local
     * state changes.
     */
    @Override
    public void getPaymentTypes(ObservableTransformer transformer, NetModelCallback<PaymentTypep> netModelCallback) {
        getApi(Api.class)
                .getPaymentTypes(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<PaymentTypep>() {
                    @Override
                    public void onSuccessHandler(PaymentTypep data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Wraps the given message query as the data of a new BaseReq, built here rather than through
     * convertBaseReq, and passes the Messagep result through unchanged.
     */
    @Override
    public void getMessageInfo(ObservableTransformer transformer, NetModelCallback<Messagep> netModelCallback, Messageq messageq) {
        BaseReq<Messageq> baseReq = new BaseReq<>();
        baseReq.setData(messageq);
        getApi(Api.class)
                .getMessage(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Messagep>() {
                    @Override
                    public void onSuccessHandler(Messagep data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Fetches settlement data typed WalletBalancep with the default request and passes it straight
     * to the callback.
     */
    @Override
    public void findSettlement(ObservableTransformer transformer, NetModelCallback<WalletBalancep> netModelCallback) {
        getApi(Api.class)
                .findSettlement(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<WalletBalancep>() {
                    @Override
                    public void onSuccessHandler(WalletBalancep data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }


                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Fetches all history records with the default request; nothing is cached or changed locally.
     */
    @Override
    public void queryAllHistory(ObservableTransformer transformer, NetModelCallback<HistoryRecordp> netModelCallback) {
        getApi(Api.class)
                .queryAllHistory(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<HistoryRecordp>() {
                    @Override
                    public void onSuccessHandler(HistoryRecordp data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }


                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Returns the paged message query unsubscribed. The Api is obtained through mRepositoryManager
     * directly instead of getApi, and no transformer is applied, so the caller must subscribe and
     * choose threads.
     */
    @Override
    public Observable<BaseRep<MessageNewp>> queryTypeUserMessage(BasePageReq<Messageq> baseReq) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryTypeUserMessage(baseReq);
    }

    /**
     * Loads per-type message counts for the message home and updates the message badges from them.
     * It posts "message" on both success and failure.
     */
    @Override
    public void queryUserMessageHome(ObservableTransformer transformer, NetModelCallback<Map<String, Integer>> netModelCallback) {
        getApi(Api.class)
                .queryUserMessageHome(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onSuccessHandler(Map<String, Integer> data) {
                        // Badges are updated before the callback runs, so a callback that reads
                        // BadgeManager sees the new counts.
                        setMessageCount(data);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                        // Posted last, so listeners see both the updated badges and any state the
                        // callback changed.
                        EventBus.getDefault().post(true,"message");
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        // set red count
                        Singleton.getSingleton(BadgeManager.class).removeGroup(4);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(5);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(6);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(403);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(401);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(402);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(404);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(405);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                        EventBus.getDefault().post(true,"message");
                    }


                });
    }


    /**
     * Same counts, badge handling and events as queryUserMessageHome, but throttled by a timestamp
     * cached in SessionManager.
     */
    @Override
    public void getMsgRedDot(ObservableTransformer transformer, NetModelCallback<Map<String, Integer>> netModelCallback) {
        // If the cached "red_point_time" counts as today, the method returns at once and the
        // callback is never called, so callers must not wait on it.
        if (TimeUtils.isToday(SessionManager.getDefault().getCommonLongCache("red_point_time"))) {
            return;
        }
        getApi(Api.class)
                .getMsgRedDot(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Map<String, Integer>>() {
                    @Override
                    public void onSuccessHandler(Map<String, Integer> data) {
                        // The time is written only on success, so after a failure the next call
                        // sends the request again. After a success, later calls are skipped until
                        // TimeUtils.isToday stops returning true for the stored time.
                        SessionManager.getDefault().putCommonCache("red_point_time", System.currentTimeMillis());
                        setMessageCount(data);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                        EventBus.getDefault().post(true,"message");
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        // set red count
                        Singleton.getSingleton(BadgeManager.class).removeGroup(4);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(5);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(6);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(403);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(401);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(402);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(404);
                        Singleton.getSingleton(BadgeManager.class).removeGroup(405);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                        EventBus.getDefault().post(true,"message");
                    }

                });
    }

    /**
     * Loads creation-center data with the default request and passes it through unchanged.
     */
    @Override
    public void createCenter(ObservableTransformer transformer, NetModelCallback<CreationInfo> netModelCallback) {
        getApi(Api.class)
                .createCenter(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<CreationInfo>() {
                    @Override
                    public void onSuccessHandler(CreationInfo data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Returns the edit-tools page request for the caller to compose and subscribe; no callback or
     * transformer is involved.
     */
    @Override
    public Observable<BaseRep<List<EditToolsInfo>>> queryEditToolsList(BasePageReq baseReq) {
        return getApi(Api.class)
                .queryEditToolsList(baseReq);
    }

    /**
     * Observable form of the rank query. The overload below sends the same page request but
     * subscribes on the caller's behalf.
     */
    @Override
    public Observable<BaseRep<List<CreatorRankInfop>>> createCenterRank(BasePageReq baseReq) {
        return getApi(Api.class)
                .createCenterRank(baseReq);
    }

    /**
     * Callback form of createCenterRank: the page request is sent as given and the list is passed
     * through unchanged.
     */
    @Override
    public void createCenterRank(ObservableTransformer transformer, NetModelCallback<List<CreatorRankInfop>> netModelCallback, BasePageReq baseReq) {
        getApi(Api.class)
                .createCenterRank(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<CreatorRankInfop>>() {
                    @Override
                    public void onSuccessHandler(List<CreatorRankInfop> data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Returns the user search page request unsubscribed, for the caller to compose and subscribe.
     */
    @Override
    public Observable<BaseRep<List<SearchResultUserInfop>>> searchUserVodOptScoll(BasePageReq baseReq) {
        return getApi(Api.class)
                .searchUserVodOptScoll(baseReq);
    }

    /**
     * Signs in with the given number. On success it records the user id, package code and channel,
     * and stores a session token when the response carries both tokens.
     */
    @Override
    public void identifyCardSignIn(ObservableTransformer transformer, NetModelCallback<IdentifyLoginp> netModelCallback, String number) {
        getApi(Api.class)
                .identifyCardSignIn(convertBaseReq(number))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<IdentifyLoginp>() {
                    @Override
                    public void onSuccessHandler(IdentifyLoginp data) {
                        // Session and ServiceTransfer values are set before the callback, so
                        // requests started from the callback already carry the new user id,
                        // package code and channel.
                        SessionManager.getDefault().setUserId(data.getUserId());
                        ServiceTransfer.getInstance().setPackageCode(data.getPackageCode());
                        // The package id becomes the channel in string form by concatenation with
                        // "".
                        ServiceTransfer.getInstance().setChannel(data.getPackageId() + "");
                        // A token is stored only when both the access and refresh tokens are
                        // non-empty. If either is empty, the session token held before stays in
                        // place.
                        if (!TextUtils.isEmpty(data.getAccessToken()) && !TextUtils.isEmpty(data.getRefreshToken())) {
                            SessionToken sessionToken = new SessionToken();
                            sessionToken.setAccessToken(data.getAccessToken());
                            sessionToken.setAccessTokenExpired(data.getAccessTokenExpired());
                            sessionToken.setRefreshToken(data.getRefreshToken());
                            sessionToken.setRefreshTokenExpired(data.getRefreshTokenExpired());
                            // Both expiry values are copied from the response together with their
                            // tokens, so the stored token is complete.
                            SessionManager.getDefault().setSessionToken(sessionToken);
                        }
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Sets the identify-card flag on the server. The value the server returns, not the requested
     * one, is copied into the session user.
     */
    @Override
    public void identifyCardSwitch(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, Integer canIdentifyCard) {
        getApi(Api.class)
                .identifyCardSwitch(convertBaseReq(canIdentifyCard))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Integer>() {
                    @Override
                    public void onSuccessHandler(Integer data) {
                        // The session user is fetched, changed and passed back to setSessionUser,
                        // so the new flag reaches the stored session user and not only this local
                        // reference.
                        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
                        sessionUser.setCanIdentifyCard(data);
                        SessionManager.getDefault().setSessionUser(sessionUser);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Same read, update and store pattern as identifyCardSwitch, applied to the yellow state; the
     * server's returned value is what is saved.
     */
    @Override
    public void yellowSwitch(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, Integer state) {
        getApi(Api.class)
                .yellowSwitch(convertBaseReq(state))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Integer>() {
                    @Override
                    public void onSuccessHandler(Integer data) {
                        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
                        sessionUser.setYellowState(data);
                        SessionManager.getDefault().setSessionUser(sessionUser);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }


    /**
     * Sends an empty-string argument through convertBaseReq and passes the string result through;
     * no local state changes.
     */
    @Override
    public void changeAppAgentStatus(ObservableTransformer transformer, NetModelCallback<String> netModelCallback) {
        getApi(Api.class)
                .changeAppAgentStatus(convertBaseReq(""))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String data) {

                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Fetches the feedback upload token and saves it through UploadFeedBackInfoUtils before the
     * callback, so uploads started from the callback can read the saved config.
     */
    @Override
    public void getFeedbackUploadToken(ObservableTransformer transformer, NetModelCallback<UploadTokenFeedBackResponse> netModelCallback) {
        getApi(Api.class)
                .getFeedbackUploadToken(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<UploadTokenFeedBackResponse>() {
                    @Override
                    public void onSuccessHandler(UploadTokenFeedBackResponse data) {
                        UploadFeedBackInfoUtils.INSTANCE.saveUploadInfoConfig(data);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        // Here only the callback is told of the error code; no other handler code
                        // runs.
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Submits feedback. Failures arrive through onErrorHandlerMsg, so the callback receives
     * whatever text that hook is given rather than the code string.
     */
    @Override
    public void submitFeedback(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, Feedbackq feedbackq) {
        getApi(Api.class)
                .submitFeedback(convertBaseReq(feedbackq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean log) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(log);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String message) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(message);
                        }
                    }
                });
    }

    /**
     * Loads one page of orders from the agent domain, covering the last 29 days up to one day
     * ahead. It uses a raw subscribe instead of ResultHandleSubscriber.
     */
    @Override
    public void getOrderList(ObservableTransformer<BaseJcData<List<OrderPaymentp>>, BaseJcData<List<OrderPaymentp>>> transformer, NetModelCallback<List<OrderPaymentp>> netModelCallback, int number) {
        // As in getRedCountInfo, a missing agent domain means no request and an error_domain
        // failure taken from the top activity.
        if (TextUtils.isEmpty(ChannelInfoMgr.getChannelInfo().getToadAgentDomain())) {
            if (netModelCallback != null) {
                netModelCallback.onFail(AppManager.getAppManager().getTopActivity().getString(R.string.error_domain));
            }
            return;
        }
        SessionUser user = SessionManager.getDefault().getSessionUser();
        OrderJcPaymentq orderJcPaymentq = new OrderJcPaymentq();
        // The page number is passed on as given; no range is checked here.
        orderJcPaymentq.setPage(number);
        orderJcPaymentq.setAppFlag(StringUtils.emptyString(ChannelInfoMgr.getChannelInfo().getToadAppFlag()));
        orderJcPaymentq.setAppUserId(user.getUserId() + "");
        // The client secret and API keys come from channel info and travel in the request body
        // alongside the app flag and user id.
        orderJcPaymentq.setClientSecretKey(ChannelInfoMgr.getChannelInfo().getToadSecretKey());
        orderJcPaymentq.setClientApiKey(ChannelInfoMgr.getChannelInfo().getToadApiKey());
        // getDiffServerTime is multiplied by 1000, so its value is taken as seconds and currTime
        // is in milliseconds.
        long currTime = SessionManager.getDefault().getDiffServerTime() * 1000L;
        // The L suffix makes the product long: 29*24*60*60*1000 = 2,505,600,000, which exceeds the
        // int range. For a currTime T, the window runs from T - 2,505,600,000 ms (29 days back) to
        // T + 86,400,000 ms (one day ahead), both formatted by TimesUtils.getEastEightTime.
        orderJcPaymentq.setCreateTimeBegin(TimesUtils.getEastEightTime(currTime - 29 * 24 * 60 * 60 * 1000L));
        orderJcPaymentq.setCreateTimeEnd(TimesUtils.getEastEightTime(currTime + 24 * 60 * 60 * 1000L));
        // Registers the agent host under "jc_url" before the request is issued, as in
        // getRedCountInfo.
        RetrofitUrlManager.getInstance().putDomain("jc_url", ChannelInfoMgr.getChannelInfo().getToadAgentDomain());
        getApi(Api.class).getOrderList(orderJcPaymentq)
                .compose(transformer)
                .subscribe(data -> {
                    if (netModelCallback != null) {
                        // The callback receives the list inside BaseJcData; no result code is
                        // checked on this path.
                        netModelCallback.onSuccess(data.getData());
                    }
                }, throwable -> {
                    if (netModelCallback != null) {
                        // Errors go to onError with the throwable itself. Every other method here
                        // reports failure through onFail with a string.
                        netModelCallback.onError(throwable);
                    }
                });
    }

    /**
     * 获取问题分类
     */
    @Override
    public void queryQaTypePage(ObservableTransformer<BaseRep<QaTypeInfo>, BaseRep<QaTypeInfo>> transformer, NetModelCallback<QaTypeInfo> netModelCallback) {
        // Loads the question types, caches them in QATypeHelper and then hands them to the
        // callback.
        getApi(Api.class)
                .queryQaTypePage(convertBaseReq(""))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<QaTypeInfo>() {
                    @Override
                    public void onSuccessHandler(QaTypeInfo data) {
                        // 缓存问题类型
                        QATypeHelper.INSTANCE.cacheQAType(data);
                        // The cache is filled before the callback, so code run from the callback
                        // already reads the new types.
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Saves the new-style feedback. Like submitFeedback, it reports failures from
     * onErrorHandlerMsg.
     */
    @Override
    public void save(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, FeedBackNewq feedBackNewq) {
        getApi(Api.class)
                .save(convertBaseReq(feedBackNewq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String log) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(log);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String message) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(message);
                        }
                    }
                });
    }

    /**
     * Fetches the unread work-order message count and sets badge group 8 to it. It posts
     * "feed_back" on both success and failure.
     */
    @Override
    public void workOrderMsgCount(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback) {
        getApi(Api.class)
                .workOrderMsgCount(convertBaseReq(""))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Integer>() {
                    @Override
                    public void onSuccessHandler(Integer data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                        // The callback runs before this badge update, so a callback that reads
                        // group 8 still sees the previous count. The group is cleared before the
                        // new count is added.
                        Singleton.getSingleton(BadgeManager.class).removeGroup(8);
                        Singleton.getSingleton(BadgeManager.class).addCategoryByCount(8, data);
                        EventBus.getDefault().post(true, "feed_back");
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                        // On failure group 8 is cleared, so a stale count does not stay shown.
                        Singleton.getSingleton(BadgeManager.class).removeGroup(8);
                        EventBus.getDefault().post(true, "feed_back");
                    }
                });
    }

    /**
     * Loads a page of question answers, passes them to the callback and then caches them.
     */
    @Override
    public void queryQa(ObservableTransformer transformer, NetModelCallback<List<QuestionQAp>> netModelCallback, BasePageReq baseReq) {
        getApi(Api.class)
                .queryQa(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<QuestionQAp>>() {
                    @Override
                    public void onSuccessHandler(List<QuestionQAp> data) {
                        // The callback runs before QuestionQAHelper caches the list, so the cache
                        // still holds the earlier data while the callback executes.
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                        // 缓存问答数据
                        QuestionQAHelper.INSTANCE.cacheQuestionQA(data);
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Returns the feedback history page request for the caller to compose and subscribe.
     */
    @Override
    public Observable<BaseRep<List<FeedBackHistoryPageInfo>>> queryHistoryPage(BasePageReq baseReq) {
        return getApi(Api.class).queryHistoryPage(baseReq);
    }

    /**
     * Sends the phone check data through convertBaseReq and passes the Double result through
     * unchanged.
     */
    @Override
    public void logoutPhone(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, PhoneCheckq phoneCheckq) {
        getApi(Api.class)
                .logoutPhone(convertBaseReq(phoneCheckq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Double>() {
                    @Override
                    public void onSuccessHandler(Double data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Same shape as logoutPhone with a different endpoint; no session state is changed here.
     */
    @Override
    public void resetIdentifyCard(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, PhoneCheckq phoneCheckq) {
        getApi(Api.class)
                .resetIdentifyCard(convertBaseReq(phoneCheckq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Double>() {
                    @Override
                    public void onSuccessHandler(Double data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }

                });
    }

    /**
     * Sends the code request through the getSendCode endpoint and passes the Double result
     * through.
     */
    @Override
    public void phoneCaptchaSend(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback, SendCodeq codeq) {
        getApi(Api.class)
                .getSendCode(convertBaseReq(codeq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Double>() {
                    @Override
                    public void onSuccessHandler(Double data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Loads the index work-order list with the default request and passes it through.
     */
    @Override
    public void queryIndexWork(ObservableTransformer transformer, NetModelCallback<List<FeedBackHistoryPageInfo>> netModelCallback) {
        getApi(Api.class)
                .queryIndexWork(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<FeedBackHistoryPageInfo>>() {
                    @Override
                    public void onSuccessHandler(List<FeedBackHistoryPageInfo> data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Checks a work order of the given type. One particular error also opens the chat order
     * screen.
     */
    @Override
    public void validateWorkOrder(ObservableTransformer transformer, NetModelCallback<String> netModelCallback, int workOrderType) {
        getApi(Api.class)
                .validateWorkOrder(convertBaseReq(workOrderType))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String data) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(data);
                        }
                        // The message goes through emptyString before contains. When the text
                        // contains "3401", startChatOrder receives the data of the subscriber's
                        // mBaseResponse, after the callback has already been told of the failure.
                        if (StringUtils.emptyString(data).contains("3401")) {
                            StartActivityUtils.startChatOrder(mBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Looks up invite-log promotion data for the given code and passes it through unchanged.
     */
    @Override
    public void queryUserVipInviteLogForCode(ObservableTransformer transformer, NetModelCallback<Promotionp> netModelCallback, String code) {
        getApi(Api.class)
                .queryUserVipInviteLogForCode(convertBaseReq(code))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Promotionp>() {
                    @Override
                    public void onSuccessHandler(Promotionp data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Binds an account with the given data and passes the Boolean result through.
     */
    @Override
    public void accountBind(ObservableTransformer transformer, NetModelCallback<Boolean> netModelCallback, BindAccountq bindAccountq) {
        getApi(Api.class)
                .accountBind(convertBaseReq(bindAccountq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Boolean>() {
                    @Override
                    public void onSuccessHandler(Boolean data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Binds a login token for the given user id and type, sent as an UpLoginReq built from both.
     */
    @Override
    public void upVideoLoginTokenBind(String userId, int type, ObservableTransformer transformer, NetModelCallback<String> netModelCallback) {
        UpLoginReq upLoginReq = new UpLoginReq(type, userId);
        getApi(Api.class)
                .upVideoLoginTokenBind(convertBaseReq(upLoginReq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<String>() {
                    @Override
                    public void onSuccessHandler(String data) {
                        if (netModelCallback != null) {
                            // Success always reports an empty string; the server's data is not
                            // passed on.
                            netModelCallback.onSuccess("");
                        }
                    }

                    // Failures come from onErrorHandlerMsg, as in submitFeedback and save.
                    @Override
                    public void onErrorHandlerMsg(String data) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(data);
                        }
                    }
                });
    }

    /**
     * Sends the given parameter through convertBaseReq. The callback is raw-typed, so the result
     * is passed on as a plain Object.
     */
    @Override
    public void signature(ObservableTransformer transformer, NetModelCallback netModelCallback, String para) {
        getApi(Api.class)
                .signature(convertBaseReq(para))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Object>() {
                    @Override
                    public void onSuccessHandler(Object data) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String s) {
                        super.onErrorHandlerCode(s);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(s);
                        }
                    }
                });
    }

    /**
     * Turns a count map into badge state. Each count above zero sets its group, and zero or less
     * removes it, so each call replaces all eight message groups.
     */
    public void setMessageCount(Map<String, Integer> countMap) {
        // MessageCountp reads the map and exposes one getter per kind of count; which keys it
        // reads is decided there.
        MessageCountp messageCountp = new MessageCountp();
        messageCountp.setMessageCount(countMap);
        //保存红点到缓存
        if (messageCountp.getSystemCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(4);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(4);
        }

        // Only comments keep a number: the group is cleared and refilled with the count, while the
        // rest use addCategory without one. For example, a comment count of 3 with every other
        // count 0 leaves group 403 set to 3 and removes the other seven.
        if (messageCountp.getCommentCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).removeGroup(403);
            Singleton.getSingleton(BadgeManager.class).addCategoryByCount(403, messageCountp.getCommentCount());
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(403);
        }

        if (messageCountp.getFansCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(401);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(401);
        }

        if (messageCountp.getFeedBackCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(5);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(5);
        }

        if (messageCountp.getLikeCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(402);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(402);
        }

        if (messageCountp.getUserCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(6);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(6);
        }

        if (messageCountp.getRewardCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(404);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(404);
        }

        if (messageCountp.getApplyMoiveCount() > 0) {
            Singleton.getSingleton(BadgeManager.class).addCategory(405);
        } else {
            Singleton.getSingleton(BadgeManager.class).removeGroup(405);
        }
    }
}
