/*
 * Runs the app's core network calls behind an ARouter service path: startup, token refresh, domain
 * list and captcha, plus the pattern-lock dialog. Each network call is built with
 * getApi(Api.class), composed with the transformer the caller passes, and subscribed with a
 * ResultHandleSubscriber. Its success handler writes results into the shared singletons
 * SessionManager, ServiceTransfer or AutoCheckDomain before the caller's callback hears of it,
 * except in the retryToken variant with notSave. Callbacks may be null in every method. The
 * startup overloads all reach the four-argument form, with an empty code and forceRefresh false by
 * default.
 */
package com.pelvitec.movie.net.app.service;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.mgr.PageMgr;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.api.ClientIdentity;
import com.pelvitec.movie.commonservice.cache.entity.SessionToken;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.net.bean.CaptchaCodep;
import com.pelvitec.movie.commonservice.net.checkdomain.AutoCheckDomain;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.net.global.CheckStartupManager;
import com.pelvitec.movie.net.mvp.model.api.Api;
import com.pelvitec.movie.net.mvp.model.entity.PDomain;
import com.pelvitec.movie.net.mvp.model.entity.PStartup;
import com.pelvitec.movie.net.mvp.model.entity.Startup;
import com.pelvitec.movie.net.mvp.ui.dialog.PatternLockDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 网络业务
 */
@Route(path = "/net/service/NetModelService", name = "网络接口服务")
public class NetModelServiceImpl extends HModelService implements NetModelService {

    /**
     * Same as startup("", false, transformer, callback): no captcha code, no forced refresh.
     */
    @Override
    public void startup(ObservableTransformer transformer, NetModelCallback<Boolean> callback) {
        startup("", transformer, callback);
    }

    @Override
    public void startup(boolean forceRefresh, ObservableTransformer transformer, NetModelCallback<Boolean> callback) {
        startup("", forceRefresh, transformer, callback);
    }

    /**
     * appStart接口 获取数据
     */
    @Override
    public void startup(String code, ObservableTransformer transformer, NetModelCallback<Boolean> callback) {
        startup(code, false, transformer, callback);
    }

    /**
     * The form every startup overload reaches. A null or empty code leaves the captcha unset,
     * since TextUtils.isEmpty treats both as empty.
     */
    public void startup(String code, boolean forceRefresh, ObservableTransformer transformer, NetModelCallback<Boolean> callback) {
        Startup startup = new Startup();
        if (!TextUtils.isEmpty(code)) {
            startup.setCaptchaCode(code);
        }
        getApi(Api.class).startup(convertBaseReq(startup))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<PStartup>() {
                    @Override
                    public void onSuccessHandler(PStartup pStartup) {
                        // Session id, token, invitation code and user id are stored before any
                        // dialog or callback, so code run from the callback already sees the new
                        // session.
                        SessionManager.getDefault().setId(pStartup.getId());
                        SessionManager.getDefault().setSessionToken(pStartup.convertSessionToken());
                        SessionManager.getDefault().setInvitationCode(pStartup.getInvitationCode());
                        SessionManager.getDefault().setUserId(pStartup.getUserId());
                        String packageId = pStartup.getPackageId();
                        // The package id from the response becomes the channel that
                        // ServiceTransfer reports.
                        ServiceTransfer.getInstance().setChannel(packageId);
                        ServiceTransfer.getInstance().setPackageCode(pStartup.getPackageCode());
                        pStartup.parsePkgCustomConfig();
                        // When verification is required, the callback waits for the verification
                        // view's listener. If that listener never fires, the callback never runs.
                        // The callback gets isTobeVerified, so true here and false in the else
                        // branch.
                        if (pStartup.isTobeVerified()) {
                            // 如果验证 弹窗验证之后 再回调
                            ((PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService"))
                                    .verificationView(AppManager.getAppManager().getTopActivity(), new NormalListener() {
                                        @Override
                                        public void onClick() {
                                            // With forceRefresh, the token-change event is posted
                                            // and the second-level pages are cleared before the
                                            // callback, the same as in the else branch.
                                            if (forceRefresh) {
                                                EventBus.getDefault().post(1, "account_change_token_isnot_use");
                                                Singleton.getSingleton(PageMgr.class).clearSecondPage();
                                            }
                                            if (null != callback) {
                                                callback.onSuccess(pStartup.isTobeVerified());
                                            }
                                        }
                                    });
                        } else {
                            if (forceRefresh) {
                                EventBus.getDefault().post(1, "account_change_token_isnot_use");
                                Singleton.getSingleton(PageMgr.class).clearSecondPage();
                            }
                            if (null != callback) {
                                callback.onSuccess(pStartup.isTobeVerified());
                            }
                        }
                    }

                    // Only code-type errors reach the callback; message-type errors below go to
                    // the base handler alone.
                    @Override
                    public void onErrorHandlerCode(String msg) {
                        super.onErrorHandlerCode(msg);
                        if (null != callback) {
                            callback.onFail(msg);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                    }
                });
    }


    /**
     * 刷新token
     */
    @Override
    public void retryToken(ObservableTransformer composeTransformer, NetModelCallback<Boolean> callback) {
        // An empty or null refresh token sends the flow through startup first. Otherwise the
        // stored token is sent straight to fetchToken.
        String refreshToke = SessionManager.getDefault().getSessionToken().getRefreshToken();
        if (StringUtils.isEmpty(refreshToke)) {
            CheckStartupManager.getInstance()
                    .requestStartup(new NetModelCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean request) {
                            SessionToken token = new SessionToken();
                            // Read only after startup has succeeded, so the request carries the
                            // refresh token that startup just stored.
                            token.setRefreshToken(SessionManager.getDefault().getSessionToken().getRefreshToken());
                            BaseReq<SessionToken> reqToken = new BaseReq<>();
                            reqToken.setData(token);
                            getApi(Api.class).fetchToken(reqToken)
                                    .compose(composeTransformer)
                                    .subscribe(new ResultHandleSubscriber<SessionToken>() {
                                        @Override
                                        public void onSuccessHandler(SessionToken sessionToken) {
                                            //存储用户身份认证
                                            SessionManager.getDefault().setSessionToken(sessionToken);
                                            if (null != callback) {
                                                callback.onSuccess(true);
                                            }
                                        }

                                        @Override
                                        public void onErrorHandlerCode(String msg) {
                                            super.onErrorHandlerCode(msg);
                                            if (null != callback) {
                                                callback.onFail(msg);
                                            }
                                        }
                                    });
                        }

                        // A startup failure is forwarded and no token request is made.
                        @Override
                        public void onFail(String error) {
                            if (null != callback) {
                                callback.onFail(error);
                            }
                        }
                    });
        } else {
            SessionToken token = new SessionToken();
            token.setRefreshToken(refreshToke);
            BaseReq<SessionToken> reqToken = new BaseReq<>();
            reqToken.setData(token);
            getApi(Api.class).fetchToken(reqToken)
                    .compose(composeTransformer)
                    .subscribe(new ResultHandleSubscriber<SessionToken>() {
                        @Override
                        public void onSuccessHandler(SessionToken sessionToken) {
                            //存储用户身份认证
                            SessionManager.getDefault().setSessionToken(sessionToken);
                            if (null != callback) {
                                callback.onSuccess(true);
                            }
                        }

                        @Override
                        public void onErrorHandlerCode(String msg) {
                            super.onErrorHandlerCode(msg);
                            if (null != callback) {
                                callback.onFail(msg);
                            }
                        }
                    });
        }
    }

    /**
     * 刷新token
     */
    @Override
    public void retryToken(ObservableTransformer composeTransformer, boolean notSave, NetModelCallback<Boolean> callback) {
        // Unlike the other retryToken, this one never falls back to startup: it sends whatever
        // refresh token is stored, even an empty one.
        SessionToken token = new SessionToken();
        String refreshToke = SessionManager.getDefault().getSessionToken().getRefreshToken();
        token.setRefreshToken(refreshToke);
        BaseReq<SessionToken> reqToken = new BaseReq<>();
        reqToken.setData(token);
        getApi(Api.class).fetchToken(reqToken)
                .compose(composeTransformer)
                .subscribe(new ResultHandleSubscriber<SessionToken>() {
                    @Override
                    public void onSuccessHandler(SessionToken pSessionToken) {
                        // The callback runs before the save. When saving, the session still holds
                        // the old token while onSuccess runs; with notSave true, the new token is
                        // logged and dropped.
                        if (null != callback) {
                            callback.onSuccess(true);
                        }
                        if (notSave) {
                            Timber.tag("RefreshToken").i("fetchToken new token not save!");
                            return;
                        }
                        Timber.tag("RefreshToken").i("fetchToken new token save!");
                        SessionManager.getDefault().setSessionToken(pSessionToken);
                    }

                    // Without a call to super, only the callback hears of code-type errors, and
                    // the base handler's version does not run.
                    @Override
                    public void onErrorHandlerCode(String msg) {
                        if (null != callback) {
                            callback.onFail(msg);
                        }
                    }

                    // Empty, so message-type errors reach neither the base handler nor the
                    // callback.
                    @Override
                    public void onErrorHandlerMsg(String msg) {

                    }
                });

    }

    /**
     * 获取接口域名列表
     */
    @Override
    public void queryApiAddr(ObservableTransformer composeTransformer, NetModelCallback callback) {
        int terminal = ClientIdentity.getDefault().getTerminal();
        // A null channel is sent as "0".
        String channel = ClientIdentity.getDefault().getChannel() != null ? ClientIdentity.getDefault().getChannel() : "0";
        getApi(Api.class).queryDomain(terminal, "0", channel)
                .compose(composeTransformer)
                .subscribe(new ResultHandleSubscriber<List<PDomain>>() {
                    @Override
                    public void onSuccessHandler(List<PDomain> pDomains) {
                        // Takes the first entry keyed "app_api_addr", gives its URL list to
                        // AutoCheckDomain and stops. Example: for keys [x, app_api_addr,
                        // app_api_addr], only the second entry's URLs are used. If no key matches,
                        // nothing is stored, but the callback still gets success with an empty
                        // string.
                        for (int index = 0; index < pDomains.size(); index++) {
                            PDomain netAddress = pDomains.get(index);
                            if ("app_api_addr".equals(netAddress.getKey())) {
                                List<String> urls = netAddress.getUrlList();
                                AutoCheckDomain.getInstance().putDomainOnline(urls);
                                break;
                            }
                        }
                        if (null != callback) {
                            callback.onSuccess("");
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String msg) {
                        super.onErrorHandlerCode(msg);
                        if (null != callback) {
                            callback.onFail(msg);
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                    }
                });
    }

    /**
     * 展示手势锁弹窗
     */
    @Override
    public void showPatternLock(boolean showLocting, NetModelCallback callback) {
        // true opens LOCK_TYPE_LOCKING and false opens LOCK_TYPE_SETTING, both on the current top
        // activity.
        PatternLockDialog patternLockDialog = new PatternLockDialog(AppManager.getAppManager().getTopActivity(), showLocting ? PatternLockDialog.LOCK_TYPE_LOCKING : PatternLockDialog.LOCK_TYPE_SETTING);
        patternLockDialog.setCloseListener(new PatternLockDialog.PatternLockCloseListener() {
            @Override
            public void onCLose() {
                // Closing the dialog always reports success with null, however it ended, so the
                // caller learns only that the dialog is gone.
                if (null != callback) {
                    callback.onSuccess(null);
                }
            }
        });
        patternLockDialog.show();
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCaptchaCode(ObservableTransformer transformer, NetModelCallback<CaptchaCodep> callback) {
        // The request uses the no-argument convertBaseReq envelope, as it carries no data of its
        // own.
        getApi(Api.class).getCaptchaCode(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<CaptchaCodep>() {
                    @Override
                    public void onSuccessHandler(CaptchaCodep captchaCodep) {
                        if (null != callback) {
                            callback.onSuccess(captchaCodep);
                        }
                    }

                    // Only message-type errors are forwarded; code-type errors go to the base
                    // handler alone, and the callback does not hear of them.
                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        super.onErrorHandlerMsg(msg);
                        if (null != callback) {
                            callback.onFail(msg);
                        }
                    }
                });
    }
}
