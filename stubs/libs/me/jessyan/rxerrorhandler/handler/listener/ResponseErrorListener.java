/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: what the app
 * does with an error that a request ends in.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
