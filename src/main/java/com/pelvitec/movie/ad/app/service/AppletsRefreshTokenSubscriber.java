/*
 * Adapts a ResultHandleSubscriber to a RefreshTokenResultListener: success passes on the
 * response's string form, and errors signal onError after the base error-code handling.
 */
package com.pelvitec.movie.ad.app.service;

import com.pelvitec.movie.common.net.ResultHandleSubscriber;

class AppletsRefreshTokenSubscriber extends  ResultHandleSubscriber {
    /**
     * Must be assigned before the subscription delivers a result.
     */
    AppletsRefreshTokenManager.RefreshTokenResultListener listener;
    @Override
    public void onSuccessHandler(Object data) {
        listener.onSuccess(data.toString());
    }

    @Override
    public void onErrorHandlerCode( String error) {
        super.onErrorHandlerCode(error);
        listener.onError();
    }
}
