package com.pelvitec.movie.net.interceptor;

import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.http.log.RequestInterceptor;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.net.global.CryptoHelper;
import com.pelvitec.movie.net.global.HResponse;
import com.pelvitec.movie.net.global.entity.BodyReq;
import com.pelvitec.movie.net.global.entity.HRequestHeader;
import com.pelvitec.movie.net.mob.PhoneInfoManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request and response wrapping of every call.
 * <p>
 * Request: a JSON body is replaced by {"key": RSA(aesKey), "data": AES(json)} with a new AES key
 * per request (see CryptoHelper); every request gets the identity, timestamp, sign, language and
 * token headers (see HRequestHeader). The sign covers the full url and the encrypted data (empty
 * for a request without a JSON body).
 * <p>
 * Response: HResponse stores the server time, decrypts an encrypted reply with the request's key
 * and maps the business codes that the network layer itself answers (token, startup, resend).
 */
public class SecurityDataInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();
        CryptoHelper cryptoHelper = new CryptoHelper();
        Request.Builder builder = original.newBuilder();

        String aesKey = null;
        String bodyData = "";
        RequestBody body = original.body();
        if (body != null && isJson(body.contentType())) {
            aesKey = cryptoHelper.createAESKey();
            bodyData = cryptoHelper.cryptoBody(StringUtils.emptyString(RequestInterceptor.parseParamsToStr(original)), aesKey);
            BodyReq bodyReq = new BodyReq();
            bodyReq.setKey(cryptoHelper.cryptoAESKey(aesKey));
            bodyReq.setData(bodyData);
            builder.method(original.method(), RequestBody.create(JSON, GsonUtils.toJson(bodyReq)));
        }
        builder.header(HRequestHeader.REQ_HEADER_X_CLIENT_IDENTITY, PhoneInfoManager.getInstance().mobIdentity(url))
                .header(HRequestHeader.REQ_HEADER_X_CLIENT_TIMESTAMP, String.valueOf(SessionManager.getDefault().getDiffServerTime()))
                .header(HRequestHeader.REQ_HEADER_X_CLIENT_SIGN, cryptoHelper.signImplData(url, bodyData))
                .header(HRequestHeader.REQ_HEADER_ACCEPT_LANGUAGE, SystemConfigMrg.INSTANCE.getAppLanguage().getLanguageTag())
                .header(HRequestHeader.REQ_HEADER_X_AUTH_TOKEN, StringUtils.emptyString(SessionManager.getDefault().getSessionToken().getAccessToken()));

        Response response = chain.proceed(builder.build());

        HResponse hResponse = new HResponse(chain, response);
        hResponse.setAesKey(aesKey);
        ResponseBody responseBody = response.body();
        if (responseBody == null || !isText(responseBody.contentType())) {
            return response;
        }
        String text = RequestInterceptor.parseResponseBody(response);
        try {
            if (hResponse.httpCode(text)) {
                return hResponse.getmResponse();
            }
            return hResponse.checkBodyCode();
        } catch (RuntimeException e) {
            // a reply that is no envelope of the protocol goes on as it came
            return hResponse.getmResponse();
        }
    }

    private static boolean isJson(MediaType type) {
        return type != null && type.subtype().toLowerCase().contains("json");
    }

    private static boolean isText(MediaType type) {
        return type != null && (type.type().equals("text") || isJson(type));
    }
}
