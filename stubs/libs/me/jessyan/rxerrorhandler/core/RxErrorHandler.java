/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: the
 * app-wide handler that subscribers hand a failed request's error to.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mHandlerFactory = new ErrorHandlerFactory(context, listener);
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }
}
