/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the app's chance to change every
 * request before it is sent and every response (given with its body as text) before it is read.
 */
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);
}
