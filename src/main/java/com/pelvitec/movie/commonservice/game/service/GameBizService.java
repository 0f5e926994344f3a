/*
 * Declares the game login action as an ARouter provider. gameLogin takes the game, an RxJava
 * ObservableTransformer and a callback typed to receive a GameLoginp.
 */
package com.pelvitec.movie.commonservice.game.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;

import io.reactivex.ObservableTransformer;

/**
 * Game center actions, looked up by route ("/game/service/GameBizModelServiceImpl").
 */
public interface GameBizService extends IProvider {

    void gameLogin(ObservableTransformer transformer, NetModelCallback<GameLoginp> callback, Gamep gamep);
}
