/*
 * Carries out a game login for the caller. It looks up the wallet service by route and calls it
 * with the game's id, platform id and addition, and the answer decides which page opens before the
 * caller hears of it. The callback is optional: success, failure and finish are each forwarded
 * only when it is non-null. On success the page is started first, and then the callback gets the
 * same data, even when that data is null and no page was opened.
 */
package com.pelvitec.movie.game.app.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.game.service.GameBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;

import io.reactivex.ObservableTransformer;

/**
 * Logs into a game of the game centre through the wallet service and opens the game the way the
 * game centre does (openType 4 in the web view, 2 as an H5 applet, else as an applet).
 */
@Route(path = RouterHub.GameComponent.GAME_CENTER_BIZ_MODEL_SERVICE, name = "游戏中心登录")
public class GameBizModelServiceImpl implements GameBizService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void gameLogin(ObservableTransformer transformer, NetModelCallback<GameLoginp> callback, Gamep gamep) {
        // Looked up on every login, and the cast needs the route to resolve to a
        // WalletModelService.
        WalletModelService walletModelService = (WalletModelService) ARouterUtils.convertServiceForUri(RouterHub.AgentComponent.AGRENT_MODEL_SERVICE);
        walletModelService.login(transformer, new NetModelCallback<GameLoginp>() {
            @Override
            public void onSuccess(GameLoginp data) {
                if (data != null && data.getOpenType() == 4) {
                    // These keys are what the web view activity receives. The game's params serve
                    // as the URL, and both the title and its status bar are hidden.
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", data.getParams());
                    bundle.putString("title", "game");
                    bundle.putBoolean("html_text", true);
                    bundle.putBoolean("show_title_statusbar", false);
                    bundle.putBoolean("show_title", false);
                    bundle.putBoolean("web_is_load_game", true);
                    bundle.putBoolean("game_is_single_wallet", gamep.isSingleWallet());
                    StartActivityUtils.normalWebviewActivity(bundle);
                } else if (data != null && data.getOpenType() == 2) {
                    StartActivityUtils.gameH5Applets(data.getParams(), data.getType(), data.getConfigInfo(), gamep.isSingleWallet());
                } else if (data != null) {
                    // Any other open type joins appId and params with a question mark; for
                    // example, appId g1 and params a=1 give g1?a=1.
                    StartActivityUtils.gameApplets(data.getAppId() + "?" + data.getParams(), 7, gamep.isSingleWallet());
                }
                // When data is null, none of the branches above opens a page, yet the callback
                // still gets onSuccess with null.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(String code) {
                if (callback != null) {
                    callback.onFail(code);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, gamep.getId(), gamep.getPlatformId(), gamep.getAddition());
    }
}
