/*
 * Acts as the global HTTP hook. It returns each request before sending, and each response after it
 * arrives, as the same object it was given.
 */
package com.pelvitec.movie.net.global;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetHttpHandlerImpl implements GlobalHttpHandler {

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        // endsWith is case-sensitive, so only "gif" and "GIF" suffixes match; a path ending in
        // "Gif" matches neither.
        if (!request.url().uri().getPath().endsWith("gif") && !request.url().uri().getPath().endsWith("GIF")) {

        }
        return request;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        if (!response.request().url().uri().getPath().endsWith("gif") && !response.request().url().uri().getPath().endsWith("GIF")) {

            if (response.request().url().uri().getPath().contains("/application/public/message/get")) {

            }
        }
        return response;
    }
}
