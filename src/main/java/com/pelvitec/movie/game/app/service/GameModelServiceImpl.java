/*
 * Game-centre requests built on HModelService, whose getApi supplies the Api. Two styles sit side
 * by side. The methods that return an Observable only build the call, so nothing is sent until the
 * caller subscribes, and scheduling is left to the caller. likeGame and the paged exchange-order
 * method apply the caller's transformer, subscribe with ResultHandleSubscriber, and forward the
 * result or the error message to a callback that may be null. The paged method builds its request
 * and reuses the Observable overload, so both go through the same API call.
 */
package com.pelvitec.movie.game.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkq;
import com.pelvitec.movie.commonservice.game.bean.GameLikep;
import com.pelvitec.movie.commonservice.game.bean.GameSearchq;
import com.pelvitec.movie.commonservice.game.service.GameModelService;
import com.pelvitec.movie.commonservice.pay.bean.req.FeedBackOrderInfo;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.game.mvp.model.api.Api;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * The game centre's requests (game lists, likes, exchange orders), found by its route.
 */
@Route(path = RouterHub.GameComponent.GAME_CENTER_MODEL_SERVICE, name = "游戏中心")
public class GameModelServiceImpl extends HModelService implements GameModelService {

    @Override
    public Observable<BaseRep<List<Gamep>>> queryHomePageDetailForSmallIcon(BasePageReq<GameBookMarkq> req) {
        // The small-icon home query is served by the Api's bookmark games call.
        return getApi(Api.class).queryBookMarkGames(req);
    }

    @Override
    public Observable<BaseRep<List<Gamep>>> queryHomePageDetailForGameName(BasePageReq<GameSearchq> req) {
        return getApi(Api.class).queryHomePageDetailForGameName(req);
    }

    @Override
    public void likeGame(ObservableTransformer transformer, NetModelCallback<GameLikep> callback, int gameId) {
        // The game id is wrapped by HModelService's convertBaseReq before it is sent, and the
        // transformer is applied before the subscription starts the request.
        getApi(Api.class)
                .likeGame(convertBaseReq(gameId))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<GameLikep>() {
                    @Override
                    public void onSuccessHandler(GameLikep gameLikep) {
                        if (callback != null) {
                            callback.onSuccess(gameLikep);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        // The base handler runs first and the callback then gets the same message;
                        // without a callback, only the base handling takes place.
                        super.onErrorHandlerMsg(errorMsg);
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }
                    }
                });
    }

    @Override
    public Observable<BaseRep<List<FeedBackOrderInfo>>> queryExchangeOrderPage(BasePageReq<Integer> req) {
        return getApi(Api.class).queryExchangeOrderPage(req);
    }

    @Override
    public void queryExchangeOrderPage(int page, int type, ObservableTransformer transformer, NetModelCallback<List<FeedBackOrderInfo>> callback) {
        // The type becomes the request's payload and page its current page; for example, page 2
        // with type 1 asks for the second page of type 1 orders.
        BasePageReq<Integer> req = new BasePageReq<>(type);
        req.setCurrentPage(page);
        queryExchangeOrderPage(req)
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<FeedBackOrderInfo>>() {
                    @Override
                    public void onSuccessHandler(List<FeedBackOrderInfo> orders) {
                        if (callback != null) {
                            callback.onSuccess(orders);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String errorMsg) {
                        // As in likeGame, base handling comes before the callback.
                        super.onErrorHandlerMsg(errorMsg);
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }
                    }
                });
    }
}
