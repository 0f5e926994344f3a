/*
 * Loads splash ad data and session notices for an ARouter-exposed service, answering the caller
 * from the local cache first and then refreshing from the network. Each load method reads a
 * has-cache flag before it subscribes and keeps that value, and the subscriber uses it to tell
 * whether the callback was already answered. A caller with cached data therefore gets its one
 * answer from the cache, and the network result only updates storage. Ad data goes through
 * AdLoader, which stores it and is read back by computeSplashAd. Notices go through NoticeLoader
 * in the same way.
 */
package com.pelvitec.movie.ad.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.ad.mvp.model.api.Api;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADModelService;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

@Route(path = "/ad/service/ADModelService", name = "广告接口服务")
public class ADModelServiceImpl extends HModelService implements ADModelService {

    public ADModelServiceImpl() {
    }

    @Override
    public void loadAdData(ObservableTransformer transformer, NetModelCallback<PBootADs> netModelCallback) {
        // The empty code array is the request payload, the same empty array AdLoader.hasUpdateAd
        // returns when it wants a fetch.
        int[] typeCode = {};
        // Read once before the request so the subscriber knows whether the callback was already
        // served from cache; reading it inside onSuccessHandler would see the freshly stored map
        // instead.
        boolean hasAdData = AdLoader.getInstance().hasADData();

        if (hasAdData && netModelCallback != null) {
            netModelCallback.onSuccess(computeSplashAd());
        }

        getApi(Api.class)
                .queryAllAd(convertBaseReq(typeCode))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<Map<String, List<PBootADs>>>() {
                    @Override
                    public void onSuccessHandler(Map map) {
                        // The response is stored even when the caller was already answered from
                        // cache; a null or empty map clears every cached ad key.
                        AdLoader.getInstance().putAdData(map);
                        if (!hasAdData && netModelCallback != null) {
                            netModelCallback.onSuccess(computeSplashAd());
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String error) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", error);
                        // Failure is reported only when nothing was served from cache; otherwise
                        // the cached answer stands and the error is only logged.
                        if (!hasAdData && netModelCallback != null) {
                            netModelCallback.onFail(error);
                        }
                    }
                });

    }

    /**
     * Returns null when no START_UP ads are cached or none pass the user-type filter in
     * getAdForKey (that filter can yield an empty list); otherwise ShowSplashAd picks the ad.
     */
    private PBootADs computeSplashAd() {
        List<PBootADs> adFs = AdLoader.getInstance().getAdForKey("START_UP");
        if (adFs == null || adFs.size() == 0) {
            return null;
        }
        ShowSplashAd showSplashAd = new ShowSplashAd();
        return showSplashAd.showAd();
    }

    @Override
    public void loadSelectNotice(ObservableTransformer transformer, NetModelCallback netModelCallback) {
        int used = 0;
        boolean hasNoticeData = NoticeLoader.getInstance().hasNoticeCache();
        if (hasNoticeData && netModelCallback != null) {
            // Cached notices are parsed before the callback, and the success call passes null
            // rather than a list, so callers on this path cannot rely on the argument.
            NoticeLoader.getInstance().parseNoticeData();
            netModelCallback.onSuccess(null);
        }

        getApi(Api.class)
                .selectNotice(convertBaseReq(used))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<SessionNotice>>() {
                    @Override
                    public void onSuccessHandler(List data) {
                        if (hasNoticeData) {
                            // When the cache already answered, the fresh list only goes to
                            // persistNoticeOnly and is neither parsed nor reported again.
                            NoticeLoader.getInstance().persistNoticeOnly(data);
                        } else {
                            NoticeLoader.getInstance().putNotice(data);
                            NoticeLoader.getInstance().parseNoticeData();
                            if (netModelCallback != null) {
                                netModelCallback.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onErrorHandlerMsg(String error) {
                        Timber.tag("HTask").i("onErrorHandlerMsg: %s", error);
                        if (!hasNoticeData) {
                            // Parsing still runs on failure when there was no cache, and the
                            // callback then gets onFail.
                            NoticeLoader.getInstance().parseNoticeData();
                            if (netModelCallback != null) {
                                netModelCallback.onFail(error);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<BaseRep<List<PBootADs>>> queryBootads(BaseReq<Integer> req) {

        // The Retrofit service comes from the app component on every call, and no transformer is
        // applied, so threading is left to whoever subscribes.
        IRepositoryManager repositoryManager = ArmsUtils
                .obtainAppComponentFromContext(AppManager.getAppManager().getApp())
                .repositoryManager();

        return repositoryManager
                .obtainRetrofitService(Api.class)
                .queryBootads(req);
    }
}
