/*
 * Inspects every HTTP response passing through the OkHttp chain for an X-Ad-Version header. When
 * the header is present, its Base64 value is decoded and handed, with the request URL, to
 * AdLoader.loadAdData. The response itself is returned unchanged on every path, so ad loading
 * never alters the caller's result.
 */
package com.pelvitec.movie.ad;

import android.util.Log;

import com.common.use.util.EncodeUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.ad.app.service.AdLoader;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

public class AdInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        //拦截所有接口的Response数据，做处理

        //其中是base64加密的
        Headers headers = response.headers();
        if(headers == null){
            return response;
        }
        String versionAdDecrypt = headers.get("X-Ad-Version");
        if(StringUtils.isEmpty(versionAdDecrypt)){
            return response;
        }
        byte[] versionAd = null;
        try{
            String url = response.request().url().toString();

            // Any decode or loading failure lands in the catch below and is only printed, so a
            // malformed header cannot fail the request.
            versionAd = EncodeUtils.base64Decode(versionAdDecrypt.getBytes());

            String versionAdCorrect = new String(versionAd);
            Log.i("TTT","AdInterceptor:"+versionAdCorrect);
            AdLoader.getInstance().loadAdData(versionAdCorrect,url);
        }catch (Exception exception){
            exception.printStackTrace();
        }

        return response;
    }
}
