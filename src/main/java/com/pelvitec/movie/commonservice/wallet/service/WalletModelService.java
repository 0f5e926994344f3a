/*
 * Declares the wallet, game and promotion requests that other modules make through an ARouter
 * provider. Most methods return nothing: the caller passes an ObservableTransformer and a
 * NetModelCallback typed with the bean the reply is read into, and the result arrives through that
 * callback. Only the second queryGameListNew overload and queryGameGiftList return an Observable
 * of BaseRep for the caller to subscribe to, and queryGameGiftList takes no transformer. Parameter
 * order is not uniform, so each call must follow its own signature rather than a pattern.
 */
package com.pelvitec.movie.commonservice.wallet.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.bean.GameGifAmountq;
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp;
import com.pelvitec.movie.commonservice.game.bean.GameGiftp;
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
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Shared service contract; the module implementation (AgentModelServiceImpl) is found through ARouter.
 */
public interface WalletModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; the service reaches the server through its
     * own (taken in init) and keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    void getWalletInfo(ObservableTransformer transformer, NetModelCallback<Walletp> netModelCallback);
    void queryHomeAd(ObservableTransformer transformer, NetModelCallback<MineAdp> netModelCallback);
    void queryUserSettlement(ObservableTransformer transform, NetModelCallback<UserSettlementp> netModelCallback);
    void getPromotionGames(ObservableTransformer transformer, NetModelCallback<List<PromotionGamep>> netModelCallback);
    void findCustomer(ObservableTransformer transformer, NetModelCallback<List<Customerp>> netModelCallback);
    /**
     * The balance arrives as a bare Double rather than a bean, unlike the long balance each
     * QuotaConversionWalletp holds.
     */
    void findWalletBalance(ObservableTransformer transformer, NetModelCallback<Double> netModelCallback);
    void queryShareAddr(ObservableTransformer transformer, String identity, NetModelCallback<Sharep> netModelCallback);
    void getMarqueeExchange(ObservableTransformer transformer, NetModelCallback<List<GameMarqueep>> netModelCallback);
    void findSettlement(ObservableTransformer transformer, NetModelCallback<WalletBalancep> netModelCallback);
    void queryWithDrawConfig(ObservableTransformer transformer, NetModelCallback<CashConfigp> netModelCallback);
    void queryBlockUrl(ObservableTransformer transformer, NetModelCallback<Blockp> netModelCallback);
    /**
     * findMyWallet and findBalance deliver the same FindMyWalletp type, so one callback type
     * serves both.
     */
    void findMyWallet(ObservableTransformer transformer, NetModelCallback<FindMyWalletp> netModelCallback);
    void findBalance(ObservableTransformer transformer, NetModelCallback<FindMyWalletp> netModelCallback);
    void getFivePromotionAdConfig(ObservableTransformer transformer, NetModelCallback<ProIncomeAddressp> netModelCallback);
    /**
     * Raw NetModelCallback, so the contract fixes no result type and the implementation decides
     * what the callback gets. The body Recyclingq holds operateType, platformId and a long
     * tradeAmount.
     */
    void transfer(ObservableTransformer transformer, NetModelCallback netModelCallback, Recyclingq recyclingq);
    /**
     * gameTypes is an Integer array, so its elements can be null, unlike an int array; here the
     * callback comes before it.
     */
    void queryGameList(ObservableTransformer transformer, NetModelCallback<List<GameCenterp>> netModelCallback, Integer[] gameTypes);
    /**
     * Same inputs as queryGameList but delivers a nested list of GameCenterListp.
     */
    void queryGameListNew(ObservableTransformer transformer, NetModelCallback<List<List<GameCenterListp>>> netModelCallback, Integer[] gameTypes);
    void querySportBookmark(ObservableTransformer transformer, NetModelCallback<List<Bookmark>> callback);
    /**
     * Overload picked when no callback is passed; the caller gets the BaseRep wrapper around the
     * nested list and unwraps it itself.
     */
    Observable<BaseRep<List<List<GameCenterListp>>>> queryGameListNew(ObservableTransformer transformer, Integer[] gameTypes);
    void getAppPromotionConfig(ObservableTransformer transformer, NetModelCallback<AppPromotionConfigp> netModelCallback);
    /**
     * gameCode comes first here, ahead of the transformer, unlike every other callback method.
     */
    void queryHomeGameGiftList(String gameCode, ObservableTransformer transformer, NetModelCallback<List<GameGiftp>> netModelCallback);
    /**
     * The paging request is the only input; any transformer is applied by the caller to the
     * returned Observable.
     */
    Observable<BaseRep<List<GameGiftp>>> queryGameGiftList(BasePageReq basePageReq);
    void queryGameGiftDetail(ObservableTransformer transformer, NetModelCallback<GameGiftDetailp> netModelCallback, int giftId);
    void gameGiftAmount(ObservableTransformer transformer, NetModelCallback<Integer> netModelCallback, GameGifAmountq gameGiftId);
    void walletPasswordMatch(ObservableTransformer transformer, NetModelCallback<Object> netModelCallback, String password);
    /**
     * Each QuotaConversionWalletp in the list is one platform's wallet, with its balance and
     * auto-transfer flag.
     */
    void queryGameWallet(ObservableTransformer transformer, NetModelCallback<List<QuotaConversionWalletp>> netModelCallback);
    void loginSportMath(ObservableTransformer transform, MatchLogin matchLogin, NetModelCallback<GameLoginp> netModelCallback);
    /**
     * platform and platformId are two separate ints; addition is the only String input.
     */
    void login(ObservableTransformer transformer, NetModelCallback<GameLoginp> netModelCallback, int platform, int platformId, String addition);
    void thirdLogin(ObservableTransformer transform, NetModelCallback<ThirdLoginp> netModelCallback, int appId);
    /**
     * Raw callback again, so the result type is left to the implementation; takes the same int
     * appId as thirdLogin.
     */
    void exitRecord(ObservableTransformer transform, NetModelCallback netModelCallback, int appId);
}
