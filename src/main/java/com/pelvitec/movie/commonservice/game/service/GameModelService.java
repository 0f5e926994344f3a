/*
 * Declares game center requests as an ARouter provider. Some methods return an Observable of
 * BaseRep for the caller to subscribe to. likeGame and the second queryExchangeOrderPage instead
 * take a transformer and a NetModelCallback, and deliver their result through the callback.
 */
package com.pelvitec.movie.commonservice.game.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkq;
import com.pelvitec.movie.commonservice.game.bean.GameLikep;
import com.pelvitec.movie.commonservice.game.bean.GameSearchq;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Game center requests, looked up by route ("/game/service/GameModelServiceImpl").
 */
public interface GameModelService extends IProvider {

    /**
     * Takes a paged request whose body is a GameBookMarkq, so a bookmark id and group id select
     * which games come back.
     */
    Observable<BaseRep<List<Gamep>>> queryHomePageDetailForSmallIcon(BasePageReq<GameBookMarkq> req);

    Observable<BaseRep<List<Gamep>>> queryHomePageDetailForGameName(BasePageReq<GameSearchq> req);

    void likeGame(ObservableTransformer transformer, NetModelCallback<GameLikep> callback, int gameId);

    Observable<BaseRep<List<FeedBackOrderInfo>>> queryExchangeOrderPage(BasePageReq<Integer> req);

    /**
     * This overload takes the page and type as plain ints and returns nothing; the order list
     * arrives through the callback.
     */
    void queryExchangeOrderPage(int page, int type, ObservableTransformer transformer, NetModelCallback<List<FeedBackOrderInfo>> callback);
}
