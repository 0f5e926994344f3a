/*
 * Wraps the wallet, promotion, game-center and game-login endpoints of the Api interface behind
 * the WalletModelService contract, using the API access inherited from HModelService. Most methods
 * build a request, call one Api method, apply the caller's ObservableTransformer and subscribe
 * with a ResultHandleSubscriber whose success and error hooks forward to an optional
 * NetModelCallback. The request is an empty BaseReq, a BaseReq carrying the merchant id from
 * ServiceTransfer, or one produced by convertBaseReq from the method's arguments. Several success
 * hooks first write into shared stores (SessionManager's config and common cache, MoneyDataHelper,
 * SetCacheDataManager, GameDataHelper), so callbacks run after those stores are updated.
 * findBalance merges into the wallet info saved by findMyWallet, and two methods return the
 * request Observable instead of subscribing.
 */
package com.pelvitec.movie.agent.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.pelvitec.movie.agent.mvp.model.api.Api;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonres.utils.data.GameDataHelper;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.bean.GameGifAmountq;
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp;
import com.pelvitec.movie.commonservice.game.bean.GameGiftp;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.pay.bean.req.VerifyPwq;
import com.pelvitec.movie.commonservice.user.bean.WalletBalancep;
import com.pelvitec.movie.commonservice.wallet.bean.AppPromotionConfigp;
import com.pelvitec.movie.commonservice.wallet.bean.Blockp;
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark;
import com.pelvitec.movie.commonservice.wallet.bean.CashConfigp;
import com.pelvitec.movie.commonservice.wallet.bean.Customerp;
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp;
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterListp;
import com.pelvitec.movie.commonservice.wallet.bean.GameCenterp;
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.GameMarqueep;
import com.pelvitec.movie.commonservice.wallet.bean.MatchLogin;
import com.pelvitec.movie.commonservice.wallet.bean.MineAdp;
import com.pelvitec.movie.commonservice.wallet.bean.ProIncomeAddressp;
import com.pelvitec.movie.commonservice.wallet.bean.PromotionGamep;
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp;
import com.pelvitec.movie.commonservice.wallet.bean.Recyclingq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.commonservice.wallet.bean.ThirdLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.UserSettlementp;
import com.pelvitec.movie.commonservice.wallet.bean.Walletp;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;

/**
 * Registers this implementation with ARouter under this path; callers that look the service up by
 * path must use the string exactly as written here, so changing either side breaks the lookup.
 */
@Route(path = "/agent/service/AgentModelSevice", name = "推广员相关")
public class AgentModelServiceImpl extends HModelService implements WalletModelService {

    /**
     * getWalletInfo fetches the wallet, stores it through MoneyDataHelper, then hands it to the
     * callback.
     */
    @Override
    public void getWalletInfo(ObservableTransformer transformer, NetModelCallback<Walletp> netModelCallback) {
        // The raw BaseReq carries only the merchant id from ServiceTransfer; getWalletInfo,
        // queryHomeAd, queryUserSettlement and findCustomer are the four methods here that send
        // it, the other empty-request methods send a BaseReq with no data.
        BaseReq baseReq = new BaseReq<>();
        baseReq.setData(ServiceTransfer.getInstance().getMerchantId());
        // The caller's transformer is composed before subscribing, so scheduling and lifecycle
        // binding of the request are decided entirely by what the caller passes in; the same
        // pattern repeats in every subscribing method below.
        getApi(Api.class)
                .getWalletInfo(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Walletp>() {

                    @Override
                    public void onSuccessHandler(Walletp walletp) {
                        // The wallet is saved before the callback fires, so a callback that reads
                        // MoneyDataHelper already sees the new wallet.
                        MoneyDataHelper.saveWalletInfo(walletp);
                        // The callback is optional: with a null callback the cache update above
                        // still happens, which lets this method be used purely to refresh the
                        // stored wallet.
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(walletp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        // super runs before onFail, so the subscriber's own error handling happens
                        // first; the methods up to findBalance override onErrorHandlerCode, while
                        // those from getFivePromotionAdConfig on override onErrorHandlerMsg
                        // instead.
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryHomeAd fetches the mine-page ad data and copies its promotion income address into the
     * session config before calling back.
     */
    @Override
    public void queryHomeAd(ObservableTransformer transformer, NetModelCallback<MineAdp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        baseReq.setData(ServiceTransfer.getInstance().getMerchantId());
        getApi(Api.class)
                .queryHomeAd(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<MineAdp>() {

                    @Override
                    public void onSuccessHandler(MineAdp minePp) {
                        // Read-modify-write on the shared session config: the current
                        // SessionSysConfig is fetched, one field is replaced, and the same object
                        // is handed back through setSessionSysConfig; dropping the final set would
                        // leave SessionManager without the change.
                        SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
                        // The address is passed through StringUtils.emptyString before it is
                        // stored, and only this one config field is changed.
                        sessionSysConfig.setProIncomeAddress(StringUtils.emptyString(minePp.getProIncomeAddress()));
                        SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(minePp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }


    /**
     * queryUserSettlement stores the returned settlement value in the session config, then calls
     * back with the full response.
     */
    @Override
    public void queryUserSettlement(ObservableTransformer transform, NetModelCallback<UserSettlementp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        baseReq.setData(ServiceTransfer.getInstance().getMerchantId());
        getApi(Api.class)
                .queryUserSettlement(baseReq)
                .compose(transform)
                .subscribe(new ResultHandleSubscriber<UserSettlementp>() {

                    @Override
                    public void onSuccessHandler(UserSettlementp userSettlementp) {
                        // Same read-modify-write as in queryHomeAd: only the userSettlement field
                        // changes and every other config field is written back exactly as it was
                        // read.
                        SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
                        sessionSysConfig.setUserSettlement(userSettlementp.getUserSettlement());
                        SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(userSettlementp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }


    /**
     * getPromotionGames sends an empty BaseReq and passes the returned list to the callback as
     * received, with no caching.
     */
    @Override
    public void getPromotionGames(ObservableTransformer transformer, NetModelCallback<List<PromotionGamep>> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .getPromotionGames(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<PromotionGamep>>() {

                    @Override
                    public void onSuccessHandler(List<PromotionGamep> promotionGameps) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(promotionGameps);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * findCustomer sends the merchant id and forwards the customer list unchanged; nothing is
     * cached.
     */
    @Override
    public void findCustomer(ObservableTransformer transformer, NetModelCallback<List<Customerp>> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        baseReq.setData(ServiceTransfer.getInstance().getMerchantId());
        getApi(Api.class)
                .findCustomer(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<Customerp>>() {

                    @Override
                    public void onSuccessHandler(List<Customerp> customerps) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(customerps);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * findWalletBalance sends an empty request and passes the boxed Double balance straight to the
     * callback, without touching MoneyDataHelper.
     */
    @Override
    public void findWalletBalance(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .findWalletBalance(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Double>() {

                    @Override
                    public void onSuccessHandler(Double balance) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(balance);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryShareAddr is the only method here that builds a typed BaseReq; the caller's identity
     * string is the whole payload.
     */
    @Override
    public void queryShareAddr(ObservableTransformer transformer, String identity, NetModelCallback<Sharep> netModelCallback) {
        BaseReq<String> baseReq = new BaseReq<>();
        baseReq.setData(identity);
        getApi(Api.class)
                .queryShareAddr(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Sharep>() {

                    @Override
                    public void onSuccessHandler(Sharep sharep) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(sharep);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * getMarqueeExchange, findSettlement and queryWithDrawConfig all send an empty BaseReq and
     * forward the parsed response untouched; they differ only in endpoint and result type.
     */
    @Override
    public void getMarqueeExchange(ObservableTransformer transformer, NetModelCallback<List<GameMarqueep>> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .getMarqueeExchange(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<GameMarqueep>>() {

                    @Override
                    public void onSuccessHandler(List<GameMarqueep> gameMarqueep) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameMarqueep);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void findSettlement(ObservableTransformer transformer, NetModelCallback<WalletBalancep> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .findSettlement(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<WalletBalancep>() {

                    @Override
                    public void onSuccessHandler(WalletBalancep walletBalancep) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(walletBalancep);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void queryWithDrawConfig(ObservableTransformer transformer, NetModelCallback<CashConfigp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .queryWithDrawConfig(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<CashConfigp>() {

                    @Override
                    public void onSuccessHandler(CashConfigp cashConfigp) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(cashConfigp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryBlockUrl copies three block-chain related values from the response into the session
     * config before calling back.
     */
    @Override
    public void queryBlockUrl(ObservableTransformer transformer, NetModelCallback<Blockp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .queryBlockUrl(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Blockp>() {

                    @Override
                    public void onSuccessHandler(Blockp blockp) {
                        // A null Blockp is guarded here: the session config is only touched when a
                        // body arrived, but the callback still receives the null value through
                        // onSuccess.
                        if (blockp != null) {
                            // All three fields are updated in one read-modify-write and stored
                            // with a single setSessionSysConfig call, each value first passed
                            // through StringUtils.emptyString.
                            SessionSysConfig sessionSysConfig = SessionManager.getDefault().getSessionSysConfig();
                            sessionSysConfig.setBlockChainWalletAndroid(StringUtils.emptyString(blockp.getBlockChainWalletAndroid()));
                            sessionSysConfig.setBlockChainWhiteUrl(StringUtils.emptyString(blockp.getBlockChainWhiteUrl()));
                            sessionSysConfig.setCoinIconUrl(StringUtils.emptyString(blockp.getCoinIconUrl())); //币种图标地址
                            SessionManager.getDefault().setSessionSysConfig(sessionSysConfig);
                        }
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(blockp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * findMyWallet caches the complete wallet object that findBalance later merges fresh balances
     * into.
     */
    @Override
    public void findMyWallet(ObservableTransformer transformer, NetModelCallback<FindMyWalletp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .findMyWallet(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<FindMyWalletp>() {

                    @Override
                    public void onSuccessHandler(FindMyWalletp minePp) {
                        // The whole response object becomes the cached wallet info, replacing
                        // whatever was saved before.
                        MoneyDataHelper.saveFindMyWalletInfo(minePp);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(minePp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * findBalance refreshes only the balance of the cached wallet rather than replacing it.
     */
    @Override
    public void findBalance(ObservableTransformer transformer, NetModelCallback<FindMyWalletp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .findBalance(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<FindMyWalletp>() {

                    @Override
                    public void onSuccessHandler(FindMyWalletp balancep) {
                        // The callback receives the cached wallet, not the server object: only the
                        // balance is copied over, the merged object is saved back and then
                        // delivered. Example: cached wallet with balance 10 plus other fields
                        // saved by findMyWallet, response balance 25, so the callback gets the
                        // cached wallet now showing 25 with those other fields unchanged.
                        FindMyWalletp findMyWalletp = MoneyDataHelper.getFindMyWalletInfo();
                        // With a null response the cached wallet is saved back as it was and still
                        // reported as a success.
                        if (balancep != null) {
                            findMyWalletp.setBalance(balancep.getBalance());
                        }
                        MoneyDataHelper.saveFindMyWalletInfo(findMyWalletp);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(findMyWalletp);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * getFivePromotionAdConfig forwards the promotion ad config and, unlike the methods above,
     * reports failures from onErrorHandlerMsg.
     */
    @Override
    public void getFivePromotionAdConfig(ObservableTransformer transformer, NetModelCallback<ProIncomeAddressp> netModelCallback) {
        BaseReq baseReq = new BaseReq<>();
        getApi(Api.class)
                .getFivePromotionAdConfig(baseReq)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<ProIncomeAddressp>() {

                    @Override
                    public void onSuccessHandler(ProIncomeAddressp proIncomeAddressp) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(proIncomeAddressp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * transfer sends the Recyclingq object and hands back a map of String to Double; the callback
     * is raw, so it receives that map without generic type.
     */
    @Override
    public void transfer(ObservableTransformer transformer, NetModelCallback netModelCallback, Recyclingq recyclingq) {
        // The Recyclingq object is wrapped into a request by convertBaseReq from HModelService
        // rather than by setting data on a new BaseReq.
        getApi(Api.class)
                .transfer(convertBaseReq(recyclingq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LinkedTreeMap<String, Double>>() {

                    // The hook takes a raw LinkedTreeMap, Gson's map type for JSON objects, and
                    // passes it on without reading any entry.
                    @Override
                    public void onSuccessHandler(LinkedTreeMap map) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(map);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        // super.onErrorHandlerMsg is not called here, so only the callback sees
                        // the message; queryGameList, queryGameListNew and querySportBookmark also
                        // skip super in this hook.
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryGameList requests the game list for the given game types and returns a flat list of
     * GameCenterp.
     */
    @Override
    public void queryGameList(ObservableTransformer transformer, NetModelCallback<List<GameCenterp>> netModelCallback, Integer[] gameTypes) {
        // The game type array becomes the request payload through convertBaseReq.
        getApi(Api.class)
                .queryGameList(convertBaseReq(gameTypes))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<GameCenterp>>() {

                    @Override
                    public void onSuccessHandler(List<GameCenterp> gameCenterps) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameCenterps);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }

                    // Errors that arrive through onErrorHandlerCode only reach the superclass
                    // handling and are not forwarded to the callback; only onErrorHandlerMsg calls
                    // onFail.
                    @Override
                    public void onErrorHandlerCode(String errorMsg) {
                        super.onErrorHandlerCode(errorMsg);
                    }
                });
    }

    /**
     * queryGameListNew calls queryGameList3 instead and delivers a list of lists of
     * GameCenterListp, passed on without flattening.
     */
    @Override
    public void queryGameListNew(ObservableTransformer transformer, NetModelCallback<List<List<GameCenterListp>>> netModelCallback, Integer[] gameTypes) {
        getApi(Api.class)
                .queryGameList3(convertBaseReq(gameTypes))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<List<GameCenterListp>>>() {
                    @Override
                    public void onSuccessHandler(List<List<GameCenterListp>> gameCenterListps) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameCenterListps);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * querySportBookmark builds its request with the no-argument convertBaseReq, so the method
     * itself supplies no payload.
     */
    @Override
    public void querySportBookmark(ObservableTransformer transformer, NetModelCallback<List<Bookmark>> callback) {
        getApi(Api.class)
                .querySportBookmark(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<Bookmark>>() {
                    @Override
                    public void onSuccessHandler(List<Bookmark> bookmarks) {
                        if (callback != null) {
                            callback.onSuccess(bookmarks);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * This overload sends the same queryGameList3 request as the callback version but does not
     * subscribe; the caller gets the BaseRep wrapper and must compose and subscribe it itself.
     */
    @Override
    public Observable<BaseRep<List<List<GameCenterListp>>>> queryGameListNew(ObservableTransformer transformer, Integer[] gameTypes) {
        return getApi(Api.class)
                .queryGameList3(convertBaseReq(gameTypes));
    }

    /**
     * getAppPromotionConfig builds its request with convertBaseReq from a String argument and
     * forwards the config unchanged.
     */
    @Override
    public void getAppPromotionConfig(ObservableTransformer transformer, NetModelCallback<AppPromotionConfigp> netModelCallback) {
        getApi(Api.class)
                .getAppPromotionConfig(convertBaseReq(""))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<AppPromotionConfigp>() {
                    @Override
                    public void onSuccessHandler(AppPromotionConfigp appPromotionConfigp) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(appPromotionConfigp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryHomeGameGiftList sends the game code as the payload and forwards the gift list.
     */
    @Override
    public void queryHomeGameGiftList(String gameCode, ObservableTransformer transformer, NetModelCallback<List<GameGiftp>> netModelCallback) {
        getApi(Api.class)
                .queryHomeGameGiftList(convertBaseReq(gameCode))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<GameGiftp>>() {
                    @Override
                    public void onSuccessHandler(List<GameGiftp> gameGiftps) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameGiftps);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * The caller's page request is handed to the Api as given, without convertBaseReq, and the
     * returned Observable is neither composed nor subscribed here.
     */
    @Override
    public Observable<BaseRep<List<GameGiftp>>> queryGameGiftList(BasePageReq basePageReq) {
        return getApi(Api.class)
                .queryGameGiftList(basePageReq);
    }

    /**
     * queryGameGiftDetail fetches one gift's detail by its numeric id.
     */
    @Override
    public void queryGameGiftDetail(ObservableTransformer transformer, NetModelCallback<GameGiftDetailp> netModelCallback, int giftId) {
        // giftId is boxed with Integer.valueOf before convertBaseReq wraps it.
        getApi(Api.class)
                .queryGameGiftDetail(convertBaseReq(Integer.valueOf(giftId)))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<GameGiftDetailp>() {
                    @Override
                    public void onSuccessHandler(GameGiftDetailp gameGiftDetailp) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameGiftDetailp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * gameGiftAmount sends the GameGifAmountq object and passes the server's Integer result to the
     * callback unchanged.
     */
    @Override
    public void gameGiftAmount(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, GameGifAmountq gameGiftId) {
        getApi(Api.class)
                .gameGiftAmount(convertBaseReq(gameGiftId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Integer>() {
                    @Override
                    public void onSuccessHandler(Integer integer) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(integer);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * walletPasswordMatch checks the given password with the server and clears the cached pay
     * password when the check fails.
     */
    @Override
    public void walletPasswordMatch(ObservableTransformer transformer, NetModelCallback<Object> netModelCallback, String password) {
        // The password is placed in a VerifyPwq object, which is the payload wrapped by
        // convertBaseReq; this method keeps no copy of the string.
        VerifyPwq verifyPwq = new VerifyPwq();
        verifyPwq.setPassword(password);
        getApi(Api.class)
                .walletPasswordMatch(convertBaseReq(verifyPwq))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Object>() {
                    @Override
                    public void onSuccessHandler(Object o) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        // The cached pay password is cleared before onFail runs, so by the time
                        // the callback sees the failure the cache is already empty.
                        SetCacheDataManager.INSTANCE.clearPayPassword();
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * queryGameWallet fetches the game wallets and records the auto-transfer state from the list
     * in SetCacheDataManager.
     */
    @Override
    public void queryGameWallet(ObservableTransformer transformer, NetModelCallback<List<QuotaConversionWalletp>> netModelCallback) {
        getApi(Api.class)
                .queryGameWallet(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<QuotaConversionWalletp>>() {
                    @Override
                    public void onSuccessHandler(List<QuotaConversionWalletp> quotaConversionWalletps) {
                        // Only a non-empty list updates the cache, and only its first element is
                        // read: for a list whose first wallet has autoTransfer true and second
                        // false, true is stored. The refresh flag is reset to false in the same
                        // step, while a null or empty list leaves both cached values as they were
                        // and is still forwarded.
                        if (quotaConversionWalletps != null && quotaConversionWalletps.size() > 0) {
                            SetCacheDataManager.INSTANCE.saveRefreshAutoTransferData(false);
                            SetCacheDataManager.INSTANCE.saveAutoTransferData(quotaConversionWalletps.get(0).isAutoTransfer());
                        }
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(quotaConversionWalletps);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * loginSportMath sends the MatchLogin object to the loginMath endpoint and forwards the
     * GameLoginp result.
     */
    @Override
    public void loginSportMath(ObservableTransformer transform, MatchLogin matchLogin, NetModelCallback<GameLoginp> netModelCallback) {
        getApi(Api.class)
                .loginMath(convertBaseReq(matchLogin))
                .compose(transform)
                .subscribe(new ResultHandleSubscriber<GameLoginp>() {

                    @Override
                    public void onSuccessHandler(GameLoginp gameLoginp) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameLoginp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }

                    // Besides success and failure, this subscriber forwards stream completion as
                    // onFinish, which only this method, login and no others in the class do.
                    @Override
                    public void onComplete() {
                        // super.onComplete runs before onFinish, so the subscriber's own
                        // completion handling comes first.
                        super.onComplete();
                        if (netModelCallback != null) {
                            netModelCallback.onFinish();
                        }
                    }
                });

    }

    /**
     * login opens a game platform, records a login_game event, remembers the platform and caches
     * platformId.
     */
    @Override
    public void login(ObservableTransformer transformer, NetModelCallback<GameLoginp> netModelCallback, int platform, int platformId, String addition) {
        // Only platform goes into the request; platformId and addition are used locally once the
        // login succeeds, addition being read by the success hook from this one-element array.
        String[] addParams = {addition};
        getApi(Api.class)
                .login(convertBaseReq(Integer.valueOf(platform)))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<GameLoginp>() {

                    @Override
                    public void onSuccessHandler(GameLoginp gameLoginp) {
                        // fall back to the addition returned by the server when none was passed in
                        String eventParams = addParams[0];
                        if (StringUtils.isEmpty(eventParams)) {
                            eventParams = gameLoginp.getAddition();
                        }
                        // When both the passed and the server-provided addition are empty, no
                        // event is recorded. Otherwise the JSON text is parsed into a map of
                        // strings: an addition of {"source":"home"} records login_game with
                        // source=home.
                        if (StringUtils.isNotEmpty(eventParams)) {
                            // The TypeToken supplies the generic map type to Gson, and the result
                            // is cast to Map<String, String> without a check.
                            Map<String, String> eventMap = (Map<String, String>) GsonUtils.fromJson(eventParams,
                                    new TypeToken<Map<String, String>>() {
                                    }.getType());
                            EventOperation.INSTANCE.addEventHasParams("login_game", eventMap);
                        }
                        // platformId is cached under game_platformid and the platform is added to
                        // the game history before the callback runs, so both happen even when no
                        // callback is supplied.
                        SessionManager.getDefault().putCommonCache("game_platformid", platformId);
                        GameDataHelper.INSTANCE.saveHistoryGameData(platform);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(gameLoginp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }

                    // As in loginSportMath, completion of the stream is passed to the callback as
                    // onFinish after super.onComplete.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (netModelCallback != null) {
                            netModelCallback.onFinish();
                        }
                    }
                });

    }


    /**
     * thirdLogin sends the appId to the logon endpoint and, on success, caches that id under
     * third_app_id.
     */
    @Override
    public void thirdLogin(ObservableTransformer transform, NetModelCallback<ThirdLoginp> netModelCallback, int appId) {
        getApi(Api.class)
                .logon(convertBaseReq(Integer.valueOf(appId)))
                .compose(transform)
                .subscribe(new ResultHandleSubscriber<ThirdLoginp>() {
                    @Override
                    public void onSuccessHandler(ThirdLoginp thirdLoginp) {
                        // The third_app_id cache write sits inside the callback null check, so it
                        // happens only when a callback is supplied; it is written before onSuccess
                        // so the callback can already read it.
                        if (netModelCallback != null) {
                            SessionManager.getDefault().putCommonCache("third_app_id", appId);
                            netModelCallback.onSuccess(thirdLoginp);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });
    }

    /**
     * exitRecord sends the appId to the exit-record endpoint and forwards whatever the server
     * returns.
     */
    @Override
    public void exitRecord(ObservableTransformer transform, NetModelCallback netModelCallback, int appId) {
        // The subscriber is raw, so the success value arrives as a plain Object and is passed on
        // untyped to the raw callback.
        getApi(Api.class)
                .exitRecord(convertBaseReq(Integer.valueOf(appId)))
                .compose(transform)
                .subscribe(new ResultHandleSubscriber() {
                    @Override
                    public void onSuccessHandler(Object o) {
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        super.onErrorHandlerMsg(errorMsg);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(errorMsg);
                        }
                    }
                });

    }
}
