package com.pelvitec.movie.common.net;

import android.content.Context;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.api.BaseRep;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server call that answers a BaseRep.
 * <ul>
 * <li>Code "0000": onSuccessHandler with the reply's data.</li>
 * <li>Another code: onErrorHandlerCode with the code; mBaseResponse holds the whole reply.</li>
 * <li>A call that ends in an error: the app's ResponseErrorListener (ResponseErrorListenerImpl)
 * handles it first (a renewed token, a new startup), then onErrorHandlerCode gets the http status
 * (the network layer's 1301 to 1305 included) or {@link #CODE_NETWORK} when no answer came.</li>
 * </ul>
 * By default onErrorHandlerCode hands a readable message to onErrorHandlerMsg, which shows it.
 */
public abstract class ResultHandleSubscriber<T> implements Observer<BaseRep<T>> {

    /** The code handed on when no answer came (no connection, timeout, unreadable reply). */
    public static final String CODE_NETWORK = "-1";

    protected Context mContext;

    protected BaseRep<T> mBaseResponse;

    protected Disposable mDisposable;

    /** The error that ended the call, when it ended in one. */
    protected Throwable mThrowable;

    public ResultHandleSubscriber() {
    }

    public ResultHandleSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(BaseRep<T> rep) {
        mBaseResponse = rep;
        if (rep != null && rep.isSuccess()) {
            onSuccessHandler(rep.getData());
            onSuccessMsg(rep.getDescription());
        } else {
            onErrorHandlerCode(rep == null ? null : rep.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        mThrowable = e;
        Context context = mContext != null ? mContext : AppManager.getAppManager().getApp();
        if (context != null) {
            try {
                ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler().getHandlerFactory().handleError(e);
            } catch (RuntimeException ignored) {
                // no app component: the error is only handed on below
            }
        }
        onErrorHandlerCode(e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : CODE_NETWORK);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccessHandler(T t);

    /**
     * A successful call's description (the server's message to show, if any); by default unused.
     */
    public void onSuccessMsg(String msg) {
    }

    /**
     * A failed call's code; by default its message goes to onErrorHandlerMsg.
     */
    public void onErrorHandlerCode(String code) {
        onErrorHandlerMsg(errorMessage(code));
    }

    /**
     * A failed call's message; by default it is shown as a toast.
     */
    public void onErrorHandlerMsg(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * The server's description with the code, as "description (code)"; for a call that ended in
     * an error, the message ResponseErrorListenerImpl gives it.
     */
    protected String errorMessage(String code) {
        if (mThrowable != null) {
            Context context = mContext != null ? mContext : AppManager.getAppManager().getApp();
            return ResponseErrorListenerImpl.errorMessage(context, mThrowable);
        }
        String description = mBaseResponse == null ? null : mBaseResponse.getDescription();
        if (StringUtils.isEmpty(description)) {
            return StringUtils.emptyString(code);
        }
        return StringUtils.isEmpty(code) ? description : description + " (" + code + ")";
    }
}
