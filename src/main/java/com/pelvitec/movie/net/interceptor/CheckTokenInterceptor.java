package com.pelvitec.movie.net.interceptor;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.net.global.CheckTokenManager;
import com.pelvitec.movie.net.global.entity.HRequestHeader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request that is sent while the tokens are being renewed waits for the renewal (20 s at most,
 * as HResponse waits) and then goes out with the session's current access token. The renewal's
 * own fetchToken request passes at once.
 */
public class CheckTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().toString().contains("fetchToken") || CheckTokenManager.getInstance().isNowUpdateToken()) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        try {
            while (!CheckTokenManager.getInstance().isNowUpdateToken() && System.currentTimeMillis() - start < 20 * 1000) {
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String token = StringUtils.emptyString(SessionManager.getDefault().getSessionToken().getAccessToken());
        return chain.proceed(request.newBuilder().header(HRequestHeader.REQ_HEADER_X_AUTH_TOKEN, token).build());
    }
}
