package com.pelvitec.movie.net.global;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.net.app.service.NetModelServiceImpl;

import io.reactivex.ObservableTransformer;

/**
 * Renews the session's tokens with its refresh token. While one renewal runs, further requests
 * wait for its answer instead of starting another; isNowUpdateToken is false until it has come.
 */
public class CheckTokenManager extends SharedCall {

    private static final CheckTokenManager INSTANCE = new CheckTokenManager();

    public static CheckTokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when no renewal is running, so the session holds the newest token.
     */
    public boolean isNowUpdateToken() {
        return isIdle();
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
        request(callback);
    }

    @Override
    protected void call(ObservableTransformer compose, NetModelCallback<Boolean> answer) {
        new NetModelServiceImpl().retryToken(compose, answer);
    }
}
