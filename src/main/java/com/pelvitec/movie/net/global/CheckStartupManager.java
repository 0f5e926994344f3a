package com.pelvitec.movie.net.global;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app's startup call again when the server has dropped the session. While one startup
 * runs, further requests wait for its answer instead of starting another; isNowStartup is false
 * until that answer has come.
 */
public class CheckStartupManager {

    private static final CheckStartupManager INSTANCE = new CheckStartupManager();

    private volatile boolean nowStartup = true;

    private List<NetModelCallback<Boolean>> waiting = new ArrayList<>();

    public static CheckStartupManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when no startup is running, so the session holds the newest startup's tokens.
     */
    public boolean isNowStartup() {
        return nowStartup;
    }

    public void requestStartup(NetModelCallback<Boolean> callback) {
        synchronized (this) {
            if (callback != null) {
                waiting.add(callback);
            }
            if (!nowStartup) {
                return;
            }
            nowStartup = false;
        }
        new NetModelServiceImpl().startup(upstream -> upstream.subscribeOn(Schedulers.io()), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean tobeVerified) {
                for (NetModelCallback<Boolean> c : finish()) {
                    c.onSuccess(tobeVerified);
                }
            }

            @Override
            public void onFail(String error) {
                for (NetModelCallback<Boolean> c : finish()) {
                    c.onFail(error);
                }
            }
        });
    }

    private synchronized List<NetModelCallback<Boolean>> finish() {
        List<NetModelCallback<Boolean>> done = waiting;
        waiting = new ArrayList<>();
        nowStartup = true;
        return done;
    }
}
