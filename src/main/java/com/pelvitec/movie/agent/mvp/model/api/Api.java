/*
 * Each method is a Retrofit POST whose request object is sent as the body through @Body. Each
 * returns an RxJava Observable of a BaseRep wrapping the typed result. The call is made only when
 * the Observable is subscribed. The paths begin with "/", so Retrofit resolves them from the host
 * of the base URL and drops any path the base URL has. The request types differ by call: a plain
 * BaseReq, a BaseReq around an Integer, String, array or request object, or a BasePageReq for
 * paging.
 */
package com.pelvitec.movie.agent.mvp.model.api;

import com.google.gson.internal.LinkedTreeMap;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.game.bean.GameGifAmountq;
import com.pelvitec.movie.commonservice.game.bean.GameGiftDetailp;
import com.pelvitec.movie.commonservice.game.bean.GameGiftp;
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

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Wallet, promotion and game-platform calls of AgentModelServiceImpl (the app's WalletModelService).
 */
public interface Api {
    /**
     * Reads the main wallet as one Walletp.
     */
    @POST("/api/app/member/wallet/getWalletInfo")
    Observable<BaseRep<Walletp>> getWalletInfo(@Body BaseReq req);

    @POST("/api/app/promotion/app/queryHomeAd")
    Observable<BaseRep<MineAdp>> queryHomeAd(@Body BaseReq req);

    @POST("/api/app/promotion/app/queryUserSettlement")
    Observable<BaseRep<UserSettlementp>> queryUserSettlement(@Body BaseReq req);

    @POST("/api/app/promotion/app/getPromotionGames")
    Observable<BaseRep<List<PromotionGamep>>> getPromotionGames(@Body BaseReq req);

    @POST("/api/app/promotion/app/findCustomer")
    Observable<BaseRep<List<Customerp>>> findCustomer(@Body BaseReq req);

    /**
     * The result is a bare Double, not an object; it arrives wrapped in BaseRep like the others.
     */
    @POST("/api/app/member/wallet/findWalletBalance")
    Observable<BaseRep<Double>> findWalletBalance(@Body BaseReq req);

    @POST("/api/app/promotion/app/queryShareAddr")
    Observable<BaseRep<Sharep>> queryShareAddr(@Body BaseReq req);

    @POST("/api/app/gamecenter/exchange/getMarqueeExchange")
    Observable<BaseRep<List<GameMarqueep>>> getMarqueeExchange(@Body BaseReq req);

    @POST("/api/app/promotion/app/findSettlement")
    Observable<BaseRep<WalletBalancep>> findSettlement(@Body BaseReq req);

    @POST("/api/app/member/wallet/queryWithDrawConfig")
    Observable<BaseRep<CashConfigp>> queryWithDrawConfig(@Body BaseReq req);

    @POST("/api/app/promotion/app/queryBlockUrl")
    Observable<BaseRep<Blockp>> queryBlockUrl(@Body BaseReq req);

    /**
     * This call and findBalance below both return FindMyWalletp, from different paths.
     */
    @POST("/api/app/member/wallet/findMyWallet")
    Observable<BaseRep<FindMyWalletp>> findMyWallet(@Body BaseReq req);

    @POST("/api/app/member/wallet/findBalance")
    Observable<BaseRep<FindMyWalletp>> findBalance(@Body BaseReq req);

    @POST("/api/app/promotion/app/getFivePromotionAdConfig")
    Observable<BaseRep<ProIncomeAddressp>> getFivePromotionAdConfig(@Body BaseReq req);

    /** Moves the game wallets' balances back into the main wallet: answers platform name to amount. */
    @POST("/api/app/gamecenter/wallet/transfer")
    Observable<BaseRep<LinkedTreeMap<String, Double>>> transfer(@Body BaseReq<Recyclingq> req);

    /**
     * The body carries an Integer array; the answer is a flat list of GameCenterp.
     */
    @POST("/api/app/gamecenter/access/queryGameList")
    Observable<BaseRep<List<GameCenterp>>> queryGameList(@Body BaseReq<Integer[]> req);

    /**
     * The body is the same Integer array, but the answer is nested: a list of groups, each a list
     * of GameCenterListp.
     */
    @POST("/api/app/gamecenter/access/queryGameList3")
    Observable<BaseRep<List<List<GameCenterListp>>>> queryGameList3(@Body BaseReq<Integer[]> req);

    @POST("/api/app/gamecenter/access/querySportBookmark")
    Observable<BaseRep<List<Bookmark>>> querySportBookmark(@Body BaseReq req);

    /**
     * Here and in queryHomeGameGiftList the body wraps a String.
     */
    @POST("/api/app/promotion/app/getAppPromotionConfig")
    Observable<BaseRep<AppPromotionConfigp>> getAppPromotionConfig(@Body BaseReq<String> req);

    @POST("/api/app/gamecenter/gift/queryHomeGameGiftList")
    Observable<BaseRep<List<GameGiftp>>> queryHomeGameGiftList(@Body BaseReq<String> req);

    /**
     * The only call here that takes a BasePageReq, so paging goes in its request.
     */
    @POST("/api/app/gamecenter/gift/queryGameGiftList")
    Observable<BaseRep<List<GameGiftp>>> queryGameGiftList(@Body BasePageReq req);

    /**
     * The body wraps a single Integer; the answer is one GameGiftDetailp.
     */
    @POST("/api/app/gamecenter/gift/queryGameGiftDetail")
    Observable<BaseRep<GameGiftDetailp>> queryGameGiftDetail(@Body BaseReq<Integer> req);

    /**
     * The request wraps a GameGifAmountq and the answer is an Integer.
     */
    @POST("/api/app/gamecenter/gift/gameGiftAmount")
    Observable<BaseRep<Integer>> gameGiftAmount(@Body BaseReq<GameGifAmountq> req);

    /**
     * The data is typed Object, so callers get no fixed result type from it.
     */
    @POST("/api/app/member/wallet/walletPasswordMatch")
    Observable<BaseRep<Object>> walletPasswordMatch(@Body BaseReq<VerifyPwq> req);

    @POST("/api/app/gamecenter/wallet/queryGameWallet")
    Observable<BaseRep<List<QuotaConversionWalletp>>> queryGameWallet(@Body BaseReq req);

    /** Turns the automatic recycling of the game wallets on (1) or off (0). */
    @POST("/api/app/gamecenter/wallet/setAutoTransfer")
    Observable<BaseRep<Object>> setAutoTransfer(@Body BaseReq<Integer> req);

    /** Reads one game wallet's balance again. */
    @POST("/api/app/gamecenter/wallet/syncGameWallet")
    Observable<BaseRep<QuotaConversionWalletp>> syncGameWallet(@Body BaseReq<Integer> req);

    /**
     * Takes a MatchLogin and answers a GameLoginp, the same type as login below.
     */
    @POST("/api/app/gamecenter/access/loginMath")
    Observable<BaseRep<GameLoginp>> loginMath(@Body BaseReq<MatchLogin> req);

    /**
     * login and logon both send an Integer, but login answers GameLoginp and logon answers
     * ThirdLoginp.
     */
    @POST("/api/app/gamecenter/access/login")
    Observable<BaseRep<GameLoginp>> login(@Body BaseReq<Integer> req);

    @POST("/api/app/gamecenter/access/logon")
    Observable<BaseRep<ThirdLoginp>> logon(@Body BaseReq<Integer> req);

    /**
     * Sends an Integer and answers data typed Object.
     */
    @POST("/api/app/gamecenter/access/exitRecord")
    Observable<BaseRep<Object>> exitRecord(@Body BaseReq<Integer> req);
}
