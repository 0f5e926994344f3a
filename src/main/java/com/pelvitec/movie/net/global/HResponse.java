/*
 * Post-processes an OkHttp response inside an interceptor chain. The constructor reads the server
 * timestamp and encryption headers. httpCode then decrypts an encrypted body with the key given to
 * setAesKey and parses it into a BaseRep. checkBodyCode maps that business code to a rebuilt
 * Response with a synthetic status. For some codes it first blocks the calling thread until a
 * token refresh or a new startup finishes, and for "0210" it resends the request. setAesKey must
 * come before httpCode, and httpCode before checkBodyCode. The static startuping flag is shared by
 * all instances.
 */
package com.pelvitec.movie.net.global;

import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.utils.CharacterHandler;
import com.pelvitec.movie.common.mgr.PageMgr;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.net.global.entity.BodyEncrypt;
import com.pelvitec.movie.net.global.entity.BodyReq;
import com.pelvitec.movie.net.global.entity.HRequestHeader;
import com.pelvitec.movie.net.mob.PhoneInfoManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class HResponse {
    /**
     * The chain the response came from; requestReload builds resends from its request and sends
     * them through it.
     */
    private Interceptor.Chain mChain;
    /**
     * Null until httpCode parses a body; while null, checkBodyCode returns mResponse unchanged.
     */
    private BaseRep mBodyRep;
    /**
     * -1 means the encryption header was absent or unreadable; only the value 1 makes httpCode
     * decrypt.
     */
    private int isEncrypt = -1;
    /**
     * Replaced by convertData and by each handled code in checkBodyCode; getmResponse returns
     * whichever response was stored last.
     */
    private Response mResponse;

    /**
     * Null until setAesKey; it decrypts reply bodies and re-encrypts the body of an async resend.
     */
    private String aesKey;

    /**
     * Shared by every instance. It is set before a blocking startup wait, and the callback in
     * StartupCallback clears it.
     */
    public static boolean startuping = false;


    /**
     * Headers are read here, so the server time is updated even if httpCode is never called.
     */
    public HResponse(Interceptor.Chain chain, Response mResponse) {
        this.mChain = chain;
        this.mResponse = mResponse;
        initHeader();
    }

    public void initHeader() {
        // A non-numeric timestamp throws before the encryption header is read, leaving isEncrypt
        // at -1.
        try {
            if (mResponse.header(HRequestHeader.REP_HEADER_X_SERVER_TIMESTAMP) != null) {
                SessionManager.getDefault().setServerTime(Long.valueOf(mResponse.header(HRequestHeader.REP_HEADER_X_SERVER_TIMESTAMP)));
            }
            if (mResponse.header(HRequestHeader.REP_X_SERVER_ENCRPT) != null) {
                isEncrypt = Integer.valueOf(mResponse.header(HRequestHeader.REP_X_SERVER_ENCRPT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the body parses to a BaseRep whose isSuccess is true. An empty body,
     * an unparsable envelope or an empty data field returns false and leaves mBodyRep null.
     */
    public boolean httpCode(String body) {
        if (StringUtils.isEmpty(body)) return false;
        if (StringUtils.equalsIgnoreCase(body, "error")) {

        }
        if (isEncrypt == 1) {
            BodyEncrypt rep = GsonUtils.fromJson(body, BodyEncrypt.class);
            if (rep == null) {
                return false;
            }

            if (StringUtils.isEmpty(rep.getData())) {
                return false;
            }

            CryptoHelper cryptoHelper = new CryptoHelper();
            body = cryptoHelper.decryptBody(rep.getData(), aesKey);
            Timber.tag("ArmsHttpLog-Response").i(CharacterHandler.jsonFormat(body));
            // Swaps the encrypted envelope for the decrypted JSON, so later readers of mResponse
            // see plaintext.
            mResponse = convertData(body);
        }

        // Set even when isSuccess is false, because checkBodyCode needs the failure code.
        mBodyRep = GsonUtils.fromJson(body, BaseRep.class);
        if (mBodyRep != null && mBodyRep.isSuccess()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Keeps the code, request, protocol and message of the current mResponse and drops its
     * headers. The body becomes the given JSON text, and the result is also stored in mResponse.
     */
    public Response convertData(String body) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        mResponse = new Response.Builder()
                .code(mResponse.code())
                .request(mResponse.request())
                .protocol(mResponse.protocol())
                .message(mResponse.message())
                .body(ResponseBody.create(mediaType, body))
                .build();
        return mResponse;
    }

    /**
     * Returns mResponse unchanged when there is no parsed body, the code or URL is empty, or the
     * code is not listed. Each listed code stores a copy with a synthetic status (1301, 1302, 1304
     * or 1305) and the same body object, so callers tell the cases apart by response.code().
     */
    public Response checkBodyCode() {

        if (mBodyRep == null)
            return mResponse;

        String code = mBodyRep.getCode();

        Timber.tag("TTT").i("checkBodyCode code:" + code);

        if (StringUtils.isEmpty(code))
            return mResponse;


        // The URL is checked only so that token-fetch replies skip the token wait below.
        String url = mResponse.request().url().toString();
        if (StringUtils.isEmpty(url))
            return mResponse;

        switch (code) {
            case "0111":
                return mResponse = new Response.Builder()
                        .code(1301)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();
            case "0200":
            case "0203":
            case "0204":
            case "0208":

                // Breaks to the final return, so a token-fetch reply with these codes keeps its
                // original status and never waits in fetchToken.
                if (url.contains("fetchToken"))
                    break;

                // Blocks for up to 20 seconds before the 1302 response is returned.
                fetchToken();

                return mResponse = new Response.Builder()
                        .code(1302)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();


            case "0115":
                // Only the value 1 is switched to 2; any other key use type is left as it is.
                if (ServiceTransfer.getInstance().getAppKeyUseType() == 1) {
                    ServiceTransfer.getInstance().setAppKeyUseType(2);
                }

                // Set before the blocking wait; StartupCallback clears it when the startup request
                // answers.
                startuping = true;
                checkStartup();
                return mResponse = new Response.Builder()
                        .code(1304)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();
            case "0206":
            case "0207":
                startuping = true;
                checkStartup();
                return mResponse = new Response.Builder()
                        .code(1304)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();
            // mResponse is not reassigned here, so getmResponse afterwards still returns the
            // response from before the reload.
            case "0210":
                // resend the request with the async id from the reply
                return requestReload(mBodyRep, mResponse);
            case "10115":
                return mResponse = new Response.Builder()
                        .code(1305)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();
            case "2012":
            case "2030":
                startuping = true;
                checkStartup();
                return mResponse = new Response.Builder()
                        .code(1304)
                        .request(mResponse.request())
                        .protocol(mResponse.protocol())
                        .message(mResponse.message())
                        .body(mResponse.body())
                        .build();
            // Keeps the status but replaces the body with a BaseRep holding only the code "0114".
            // It clears the second page, empties the cached app_key_package_code and posts the
            // description on the channel_pkg_not_exist tag.
            case "0114":
                BaseRep baseRep = new BaseRep();
                baseRep.setCode("0114");
                mResponse = convertData(GsonUtils.toJson(baseRep));
                PageMgr pageMgr = new PageMgr();
                pageMgr.clearSecondPage();
                SessionManager.getDefault().putCommonCache("app_key_package_code", "");
                // mBodyRep still holds the original reply, so its description is still available
                // after the body was replaced.
                EventBus.getDefault().post(mBodyRep.getDescription(), "channel_pkg_not_exist");
                return mResponse;
            default:
                break;
        }
        return mResponse;
    }

    /**
     * Polls every 500 ms while isNowUpdateToken is false, for at most 20 seconds. If the flag
     * never turns true, that is about 40 sleeps before it returns. An interrupt ends the wait
     * early.
     */
    public void fetchToken() {
        try {
            // 阻塞等待，token更新完毕
            long l = System.currentTimeMillis();
            while (CheckTokenManager.getInstance().isNowUpdateToken() == false &&
                    System.currentTimeMillis() - l < 20 * 1000) {
                Thread.sleep(500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks CheckStartupManager for a new startup, whose answer clears startuping (StartupCallback),
     * then polls once a second with no time limit. It returns only when isNowUpdateToken...
     * isNowStartup is true or the thread is interrupted.
     */
    public void checkStartup() {
        CheckStartupManager.getInstance().requestStartup(new StartupCallback());
        try {
            // 阻塞等待，启动完毕
            while (CheckStartupManager.getInstance().isNowStartup() == false) {
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive. While a reply's code is "0210", it waits 1 s, resends and checks the new reply.
     * It stops at the first other or empty code and returns that response. Any exception returns
     * preResponse.
     */
    private Response requestReload(BaseRep reRep, Response preResponse) {
        String code = reRep.getCode();

        if (StringUtils.isEmpty(code))
            return preResponse;

        if (!StringUtils.equalsIgnoreCase(code, "0210"))
            return preResponse;

        try {
            Object data = reRep.getData();
            Request request;
            // With no async id, the original request is resent unchanged.
            if (data == null) {
                request = preResponse.request();
            } else {
                // A non-string data value throws ClassCastException, which the outer catch turns
                // into preResponse.
                String asyncId = (String) data;
                Request originalRequest = preResponse.request();
                String url = originalRequest.url().toString();
                // Reads the sent body as a BodyReq envelope and decrypts its data with aesKey to
                // get the plain page request. The async id is then set on it before it is
                // re-encrypted.
                String bodyStr = RequestInterceptor.parseParamsToStr(originalRequest);
                BodyReq bodyReq = GsonUtils.fromJson(bodyStr, BodyReq.class);
                CryptoHelper cryptoHelper = new CryptoHelper();
                String decodeBody = cryptoHelper.decryptBody(bodyReq.getData(), aesKey);

                if (StringUtils.isNotEmpty(decodeBody)) {

                    BasePageReq req = GsonUtils.fromJson(decodeBody, BasePageReq.class);

                    req.setAsyncId(asyncId);

                    // Built from the chain's current request; bodyRequest then adds the signed
                    // headers and the new encrypted body.
                    Request.Builder newRequestBuild = mChain.request().newBuilder();

                    String json = GsonUtils.toJson(req, false);

                    Timber.tag("ArmsHttpLog-Response").i("async request data: " + json);

                    bodyRequest(url, json, newRequestBuild, originalRequest, aesKey);
                    request = newRequestBuild.build();
                } else {
                    request = preResponse.request();
                }
            }
            // With this pause, n rounds of "0210" take at least n seconds.
            Thread.sleep(1000);
            Response response = mChain.proceed(request);
            // Local copy; the field isEncrypt is not changed by a resend.
            int isEncrypt = -1;
            try {
                if (response.header(HRequestHeader.REP_X_SERVER_ENCRPT) != null)
                    isEncrypt = Integer.valueOf(response.header(HRequestHeader.REP_X_SERVER_ENCRPT));
                String body = RequestInterceptor.parseResponseBody(response);
                if (isEncrypt == 1) {
                    BodyEncrypt rep = GsonUtils.fromJson(body, BodyEncrypt.class);
                    String decryptData = rep.getData();
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    body = cryptoHelper.decryptBody(decryptData, aesKey);

                    Timber.tag("ArmsHttpLog-Response").i(CharacterHandler.jsonFormat(body));
                    MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

                    // Both branches rebuild the response with the body text as JSON, so the
                    // returned response carries plaintext.
                    response = new Response.Builder()
                            .code(response.code())
                            .request(response.request())
                            .protocol(response.protocol())
                            .message(response.message())
                            .body(ResponseBody.create(mediaType, body))
                            .build();
                } else {
                    MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

                    response = new Response.Builder()
                            .code(response.code())
                            .request(response.request())
                            .protocol(response.protocol())
                            .message(response.message())
                            .body(ResponseBody.create(mediaType, body))
                            .build();
                }
                return requestReload(GsonUtils.fromJson(body, BaseRep.class), response);
            } catch (Exception e) {
                e.printStackTrace();
                return preResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return preResponse;
        }
    }

    /**
     * Encrypts json with aesKey, encrypts the key itself and signs the URL with the encrypted
     * body. It adds identity, server-adjusted timestamp, signature, language and auth-token
     * headers. The body becomes a BodyReq holding the key and data, sent with the original
     * request's method.
     */
    private void bodyRequest(String url, String json, Request.Builder requestBuild, Request originalRequest, String aesKey) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        String bodyData = cryptoHelper.cryptoBody(json, aesKey);
        String cryptAesKey = cryptoHelper.cryptoAESKey(aesKey);
        String signImplData = cryptoHelper.signImplData(url, bodyData);

        String cientIndetity = PhoneInfoManager.getInstance().mobIdentity(url);
        String lang = SystemConfigMrg.INSTANCE.getAppLanguage().getLanguageTag();

        requestBuild.addHeader(HRequestHeader.REQ_HEADER_X_CLIENT_IDENTITY, cientIndetity)
                .addHeader(HRequestHeader.REQ_HEADER_X_CLIENT_TIMESTAMP, String.valueOf(SessionManager.getDefault().getDiffServerTime()))
                .addHeader(HRequestHeader.REQ_HEADER_X_CLIENT_SIGN, signImplData)
                .addHeader(HRequestHeader.REQ_HEADER_ACCEPT_LANGUAGE, lang)
                .addHeader(HRequestHeader.REQ_HEADER_X_AUTH_TOKEN, SessionManager.getDefault().getSessionToken().getAccessToken());

        BodyReq bodyReq = new BodyReq();
        bodyReq.setKey(cryptAesKey);
        bodyReq.setData(bodyData);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

        requestBuild.method(originalRequest.method(), RequestBody.create(mediaType, GsonUtils.toJson(bodyReq)));
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public Response getmResponse() {
        return mResponse;
    }

    /**
     * A static nested class, so it holds no HResponse instance and touches only the static flag.
     */
    static class StartupCallback implements NetModelCallback<Boolean> {
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (aBoolean) {
                HResponse.startuping = false;
            } else {
                HResponse.startuping = false;
            }
        }

        @Override
        public void onFail(String description) {
            HResponse.startuping = false;
        }
    }
}
