package com.pelvitec.movie.net.global;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Renews the session's tokens with its refresh token. While one renewal runs, further requests
 * wait for its answer instead of starting another; isNowUpdateToken is false until it has come.
 */
public class CheckTokenManager {

    private static final CheckTokenManager INSTANCE = new CheckTokenManager();

    private volatile boolean nowUpdateToken = true;

    private List<NetModelCallback<Boolean>> waiting = new ArrayList<>();

    public static CheckTokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when no renewal is running, so the session holds the newest token.
     */
    public boolean isNowUpdateToken() {
        return nowUpdateToken;
    }

    /**
     * Renews the tokens now when the access token's expiry time (milliseconds, as the server
     * gives it) has passed.
     */
    public void startCheckToken() {
        SessionToken token = SessionManager.getDefault().getSessionToken();
        String expired = token == null ? null : token.getAccessTokenExpired();
        if (StringUtils.isEmpty(expired)) {
            return;
        }
        try {
            if (Long.parseLong(expired) < System.currentTimeMillis()) {
                fetchToken(null);
            }
        } catch (NumberFormatException e) {
            // an expiry the server gave in another form is left to the server's answer
        }
    }

    public void fetchToken(NetModelCallback<Boolean> callback) {
        synchronized (this) {
            if (callback != null) {
                waiting.add(callback);
            }
            if (!nowUpdateToken) {
                return;
            }
            nowUpdateToken = false;
        }
        new NetModelServiceImpl().retryToken(upstream -> upstream.subscribeOn(Schedulers.io()), new NetModelCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean request) {
                for (NetModelCallback<Boolean> c : finish()) {
                    c.onSuccess(request);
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
        nowUpdateToken = true;
        return done;
    }
}
