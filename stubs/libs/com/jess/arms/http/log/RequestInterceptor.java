/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the interceptor that runs the
 * app's GlobalHttpHandler around each call, and the helpers that read a request's or response's
 * body as text without consuming it.
 */
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler != null) {
            // Only text bodies are read in full; a download passes through with no text.
            ResponseBody body = response.body();
            boolean text = body != null && isText(body.contentType());
            response = mHandler.onHttpResultResponse(text ? parseResponseBody(response) : null, chain, response);
        }
        return response;
    }

    /** The request body as text, or null when it has none or cannot be read. */
    public static String parseParamsToStr(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return null;
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(charsetOf(body.contentType()));
        } catch (IOException e) {
            return null;
        }
    }

    /** The response body as text, read from a copy so that the response can still be consumed. */
    public static String parseResponseBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            return parseContent(body, response.header("Content-Encoding"), source.getBuffer().clone());
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes a copied body, gunzipping it when the encoding says gzip. */
    public static String parseContent(ResponseBody body, String encoding, Buffer clone) {
        Charset charset = charsetOf(body == null ? null : body.contentType());
        try {
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                return Okio.buffer(Okio.source(new GZIPInputStream(clone.inputStream()))).readString(charset);
            }
            return clone.readString(charset);
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return type.type().equals("text") || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType contentType) {
        Charset charset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
