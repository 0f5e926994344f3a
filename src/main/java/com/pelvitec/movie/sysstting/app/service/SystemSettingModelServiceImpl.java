/*
 * Supplies system-setting data from the network through the Api from getApi, applying the caller's
 * ObservableTransformer to each request: channel info, brand info, uninstallable package names,
 * resource domains, bottom navigation and APK upgrade info. Six of the seven query methods read a
 * local cache first and hand any cached value to the callback at once. They then always send the
 * request and store the response, with some null checks. They deliver the response or error to the
 * callback only when no cache existed at call time. queryBottom has no cache and reports every
 * outcome, and channel info may also start LogService through openLocalLogServer and
 * isServiceRunning.
 */
package com.pelvitec.movie.sysstting.app.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.component.service.LogService;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.data.Page2Navi;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.LogFileUtil;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean;
import com.pelvitec.movie.commonservice.systemsetting.bean.NavBean2;
import com.pelvitec.movie.commonservice.systemsetting.bean.ResourceDomain;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.sysstting.mvp.model.api.Api;
import com.pelvitec.movie.sysstting.mvp.model.entity.RequestApkRes;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Registered with ARouter under this path, so the implementation is looked up by path rather than
 * by class reference.
 */
@Route(path = "/system_setting/service/SystemSettingModelServiceImpl",name = "系统配置信息")
public class SystemSettingModelServiceImpl extends HModelService implements SystemSettingModelService {
    private final static String KEY_DOMAIN_POS = "KEY_DOMAIN_POS";

    @Override
    public void getChannelInfo(ObservableTransformer transformer, NetModelCallback<ChannelInfop> netModelCallback) {
        // This cache entry only decides hasCache; the value handed to the callback comes from
        // ChannelInfoMgr.fetchChannelInfo, not from parsing this JSON.
        String cacheJson = SessionManager.getDefault().getCommonCache("key_cache_channel_info");
        // hasCache is captured before the request, so the subscriber later branches on the cache
        // state at call time, not on what is stored when the response arrives.
        final boolean hasCache = StringUtils.isNotEmpty(cacheJson);
        if (hasCache && netModelCallback != null) {
            //loadCache
            ChannelInfop channelInfo = ChannelInfoMgr.getInstance().fetchChannelInfo();
            netModelCallback.onSuccess(channelInfo);
        }

        // The request goes out even when a cached value was already delivered; the response then
        // only refreshes storage.
        getApi(Api.class).getChannelInfo(convertBaseReq()).compose(transformer)
                .subscribe(new ResultHandleSubscriber<ChannelInfop>() {
                    @Override
                    public void onSuccessHandler(ChannelInfop channelInfop) {
                        // A null response skips the debug-log check but still reaches the cache
                        // branch below.
                        if (channelInfop != null) {
                            openLocalLogServer(channelInfop.isOpenDebug());
                        }
                        // With a cache present the caller has already had one onSuccess, so the
                        // response is only persisted and no second callback is made; without a
                        // cache it is cached and then delivered.
                        if (hasCache) {
                            //don't update cache
                            ChannelInfoMgr.getInstance().persistChannelInfoOnly(channelInfop);
                        } else {
                            //cache channelInfo
                            ChannelInfoMgr.getInstance().cacheChannelInfo(channelInfop);
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(channelInfop);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", msg);
                        // Errors are dropped when cached data was already delivered, so the caller
                        // does not see onSuccess followed by onFail.
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(msg);
                            }
                        }
                    }
                })
        ;
    }


    /**
     * Runs only when the server's channel info has openDebug set, turning on RunEnv logging first
     * and then starting LogService with the top Activity as Context. It returns early if no
     * Activity is on top or the service is already listed as running, so repeated channel-info
     * responses do not issue another startService.
     */
    private void openLocalLogServer(boolean openDebug) {
        if (!openDebug) {
            return;
        }
        RunEnv.getInstance().openLog();
        Context context = AppManager.getAppManager().getTopActivity();
        if (context == null) {
            return;
        }
        boolean isRunning = isServiceRunning(context, LogService.class.getName());
        if (isRunning) {
            return;
        }
        Intent serviceIntent = new Intent(context, LogService.class);
        // Android throws IllegalStateException from startService when the app may not start a
        // background service; the failure is logged and the method returns normally.
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException e) {
            Timber.tag("HTask").w(e, "LogService not started");
        }
    }

    /**
     * Returns true only when a running service's component class name equals className exactly; an
     * empty or null name returns false. Only the first 30 entries from getRunningServices are
     * searched, so a match beyond them reads as not running.
     */
    public boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        if ("".equals(className) || className == null) {
            return isRunning;
        }
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = (ArrayList)activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return isRunning;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if ((serviceList.get(i).service.getClassName().toString()).equals(className)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    @Override
    public void getBrandInfo(ObservableTransformer transformer, NetModelCallback<SessionBrand> netModelCallback) {
        // A stored brand counts as cache only when it has a non-empty H5 URL; a brand without one
        // is treated as no cache, so the network result will be delivered instead.
        SessionBrand sessionBrand = SessionManager.getDefault().getSessionBrand();
        boolean hasCache = (sessionBrand != null && StringUtils.isNotEmpty(sessionBrand.getH5Url()));
        // The agent_doc event is posted together with each delivery to the callback, either here
        // for the cached brand or in onSuccessHandler when there was no cache.
        if (hasCache && netModelCallback != null) {
            //loadCache
            SessionBrand brand = sessionBrand;
            //通知是否显示代理加盟
            EventBus.getDefault().post(true, "agent_doc");
            netModelCallback.onSuccess(brand);
        }
        // Unlike the other queries, the request body is a plain BaseReq rather than the result of
        // convertBaseReq().
        BaseReq baseReq = new BaseReq();
        getApi(Api.class).getBrandInfo(baseReq).compose(transformer)
                .subscribe(new ResultHandleSubscriber<SessionBrand>() {
                    // The brand is saved before the hasCache check, so the stored copy is
                    // refreshed even when the caller keeps the cached one.
                    @Override
                    public void onSuccessHandler(SessionBrand brandInfo) {
                        //save brand info to local
                        SessionManager.getDefault().setSessionBrand(brandInfo);
                        if (!hasCache) {
                            //通知是否显示代理加盟
                            EventBus.getDefault().post(true, "agent_doc");
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(brandInfo);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", msg);
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(msg);
                            }
                        }
                    }
                });

    }

    @Override
    public void queryUninstallPackageName(ObservableTransformer transformer, NetModelCallback<List<String>> netModelCallback) {
        // The cache holds the package list as JSON, e.g. ["a","b"], which the TypeToken parses
        // back into a two-element List<String>.
        final String cacheStr = SessionManager.getDefault().getCommonCache("key_cache_uninstall_pkg");
        final boolean hasCache = StringUtils.isNotEmpty(cacheStr);
        if (hasCache && netModelCallback != null) {
            //loadCache
            List<String> pkgs = GsonUtils.fromJson(cacheStr, new TypeToken<List<String>>() {
                    }.getType());
            netModelCallback.onSuccess(pkgs);
        }

        getApi(Api.class).queryUninstallPackageName(convertBaseReq()).compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<String>>() {
                    @Override
                    public void onSuccessHandler(List<String> strings) {
                        // A null list leaves the existing cache untouched, but without a cache the
                        // caller still receives null through onSuccess.
                        if (strings != null) {
                            SessionManager.getDefault().putCommonCache("key_cache_uninstall_pkg", GsonUtils.toJson(strings));
                        }
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(strings);
                            }
                        }
                    }

                    // Failures are handled in onErrorHandlerCode here, so the callback receives
                    // the error code rather than a message; super runs first to keep the base
                    // handling.
                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(code);
                            }
                        }
                    }
                });
    }

    @Override
    public void querySourceDomain(ObservableTransformer transformer, NetModelCallback<Map<String, Domain>> netModelCallback) {
        ResourceDomain cacheDomain = SessionManager.getDefault().getResourceDomain();
        // A cached ResourceDomain counts only with a non-empty domainMap, and the callback gets
        // that map directly.
        boolean hasCache = (cacheDomain != null && cacheDomain.domainMap != null && !cacheDomain.domainMap.isEmpty());
        if (hasCache && netModelCallback != null) {
            netModelCallback.onSuccess(cacheDomain.domainMap);
        }
        getApi(Api.class).querySourceDomain(convertBaseReq()).compose(transformer)
                .subscribe(new ResultHandleSubscriber<Map<String, Domain>>() {
                    @Override
                    public void onSuccessHandler(Map<String, Domain> stringMap) {
                        // A null or empty map is treated as a failure. It is logged and reported
                        // with an empty message only when nothing was cached, and the cached
                        // domains stay in place because the method returns before storing.
                        if (stringMap == null || stringMap.isEmpty()) {
                            LogFileUtil.i("Api", "querySourceDomain query source domain data is NULL !!!");
                            if (!hasCache) {
                                if (netModelCallback != null) {
                                    netModelCallback.onFail("");
                                }
                            }
                            return;
                        }

                        //把domain 信息存入本地
                        ResourceDomain resourceDomain = new ResourceDomain();
                        resourceDomain.setDomainMap(stringMap);

                        SessionManager.getDefault().setResourceDomain(resourceDomain);
                        SessionManager.getDefault().putDomainPosition(resourceDomain.get100DomainPosition());
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(stringMap);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", msg);
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(msg);
                            }
                        }
                    }
                });
    }

    @Override
    public void queryBottom(ObservableTransformer transformer, NetModelCallback<List<NavBean>> netModelCallback) {
        // No cache here: every response is put into the page navigation and passed to the
        // callback, and every error code reaches onFail.
        getApi(Api.class).queryBottom(convertBaseReq()).compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<NavBean>>() {
                    @Override
                    public void onSuccessHandler(List<NavBean> navBeans) {
                        ChannelInfoMgr.getInstance().getPageNavigation().setNavBeans(navBeans);
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(navBeans);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        if (netModelCallback != null) {
                            netModelCallback.onFail(code);
                        }
                    }
                });
    }

    @Override
    public void queryBottomNew(ObservableTransformer transformer, NetModelCallback<NavBean2> netModelCallback) {
        // The cache check and reload go through Page2Navi and the page navigation object rather
        // than SessionManager.
        final boolean hasCache = Page2Navi.hasNavBean2Cache();
        if (hasCache && netModelCallback != null) {
            //loadCache
            ChannelInfoMgr.getInstance().getPageNavigation().initPage2Cache();
            // On the cache path the callback receives null rather than a NavBean2 after
            // initPage2Cache has run, so a caller reading the argument gets null here.
            NavBean2 navBean2 = null;
            netModelCallback.onSuccess(navBean2);
        }
        getApi(Api.class).queryBottomNew(convertBaseReq()).compose(transformer)
                .subscribe(new ResultHandleSubscriber<NavBean2>() {
                    @Override
                    public void onSuccessHandler(NavBean2 navBean2) {
                        // As in getChannelInfo, a response that follows a cached delivery is only
                        // persisted via persistNaviBean2Only, while a first-time response goes
                        // through setNaviBean2 and the callback.
                        if (hasCache) {
                            //don't update cache
                            ChannelInfoMgr.getInstance().getPageNavigation().persistNaviBean2Only(navBean2);
                        } else {
                            ChannelInfoMgr.getInstance().getPageNavigation().setNaviBean2(navBean2);
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(navBean2);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", msg);
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(msg);
                            }
                        }

                    }
                });
    }

    @Override
    public void queryApkRes(ObservableTransformer transformer, NetModelCallback<ApkUpgrade> netModelCallback) {
        RequestApkRes reqBean = new RequestApkRes();
        //set so file version
        reqBean.setSoVersion("2.0.2");
        // The live text version sent is 1.0.0 when RunEnv.isLanguage() is true, otherwise 0.0.0.
        if (RunEnv.getInstance().isLanguage()) {
            reqBean.setLiveTxtVersion("1.0.0");
        } else {
            reqBean.setLiveTxtVersion("0.0.0");
        }
        // The so version is set again here by bitness: 3.0.2 on a 64-bit device, 2.0.2 otherwise,
        // so the value set above never reaches the request.
        boolean is64bit = RunEnv.is64bit();
        if (is64bit) {
            Timber.tag("ARMBit").i("device is 64 bit");
            reqBean.setSoVersion("3.0.2");
        } else {
            Timber.tag("ARMBit").i("device is 32 bit");
            reqBean.setSoVersion("2.0.2");
        }

        // Any non-null stored ApkUpgrade counts as cache and is delivered before the request is
        // made.
        ApkUpgrade cacheApkUpgrade = SystemConfigMrg.INSTANCE.getApkUpgrade();
        boolean hasCache = (cacheApkUpgrade != null);
        if (hasCache && netModelCallback != null) {
            //loadCache
            netModelCallback.onSuccess(cacheApkUpgrade);
        }

        // The populated RequestApkRes is passed to convertBaseReq, unlike the other queries that
        // call it with no argument.
        getApi(Api.class).queryApkRes(convertBaseReq(reqBean)).compose(transformer)
                .subscribe(new ResultHandleSubscriber<ApkUpgrade>() {
                    @Override
                    public void onSuccessHandler(ApkUpgrade apkUpgrade) {
                        // The response is stored even after a cached delivery, so a later call can
                        // deliver it from the cache.
                        SystemConfigMrg.INSTANCE.putApkUpgrade(apkUpgrade);
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(apkUpgrade);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String msg) {
                        // Unlike the other error handlers, nothing is logged here; errors reach
                        // onFail only when no cache was delivered.
                        if (!hasCache) {
                            if (netModelCallback != null) {
                                netModelCallback.onFail(msg);
                            }
                        }
                    }
                });
    }

}
