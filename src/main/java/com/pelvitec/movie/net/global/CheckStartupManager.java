package com.pelvitec.movie.net.global;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import io.reactivex.ObservableTransformer;

/**
 * Runs the app's startup call again when the server has dropped the session. While one startup
 * runs, further requests wait for its answer instead of starting another; isNowStartup is false
 * until that answer has come.
 */
public class CheckStartupManager extends SharedCall {

    private static final CheckStartupManager INSTANCE = new CheckStartupManager();

    public static CheckStartupManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when no startup is running, so the session holds the newest startup's tokens.
     */
    public boolean isNowStartup() {
        return isIdle();
    }

    public void requestStartup(NetModelCallback<Boolean> callback) {
        request(callback);
    }

    @Override
    protected void call(ObservableTransformer compose, NetModelCallback<Boolean> answer) {
        new NetModelServiceImpl().startup(compose, answer);
    }
}
