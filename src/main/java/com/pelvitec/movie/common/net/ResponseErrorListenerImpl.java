package com.pelvitec.movie.common.net;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetBizService;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * What the app does with a call that ends in an error. The network layer (HResponse) answers some
 * business codes with its own statuses: 1301 the server refused the request, 1302 the access
 * token had expired, 1304 the session was gone and a new startup has run, 1305 the server refused
 * the client. On 1302 the tokens are renewed (NetBizService.checkToken); when that fails the app
 * starts up again. ResultHandleSubscriber then tells its caller.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    public static final int CODE_REFUSED = 1301;
    public static final int CODE_TOKEN_EXPIRED = 1302;
    public static final int CODE_STARTUP = 1304;
    public static final int CODE_CLIENT_REFUSED = 1305;

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        if (t instanceof HttpException && ((HttpException) t).code() == CODE_TOKEN_EXPIRED) {
            NetBizService netBizService = ARouterUtils.convertServiceForUri("/net/service/NetBizService");
            if (netBizService == null) {
                return;
            }
            netBizService.checkToken(new NetModelCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean renewed) {
                    Timber.tag("Catch-Error").i("token renewed");
                }

                @Override
                public void onFail(String error) {
                    NetModelService netModelService = ARouterUtils.convertServiceForUri("/net/service/NetModelService");
                    if (netModelService != null) {
                        netModelService.startup(upstream -> upstream.subscribeOn(Schedulers.io()), null);
                    }
                }
            });
        }
    }

    /**
     * The message a user sees for a call that ended in this error.
     */
    public static String errorMessage(Context context, Throwable t) {
        if (context == null) {
            return t.getMessage();
        }
        if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            switch (code) {
                case CODE_REFUSED:
                    return context.getString(R.string.common_net_refused);
                case CODE_TOKEN_EXPIRED:
                    return context.getString(R.string.common_net_token_expired);
                case CODE_STARTUP:
                    return context.getString(R.string.common_net_startup);
                case CODE_CLIENT_REFUSED:
                    return context.getString(R.string.common_net_client_refused);
                default:
                    return context.getString(R.string.common_net_server_error, code);
            }
        }
        if (t instanceof SocketTimeoutException) {
            return context.getString(R.string.common_net_timeout);
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return context.getString(R.string.common_net_unavailable);
        }
        if (t instanceof JsonParseException) {
            return context.getString(R.string.common_net_data_error);
        }
        return context.getString(R.string.common_net_failed);
    }
}
