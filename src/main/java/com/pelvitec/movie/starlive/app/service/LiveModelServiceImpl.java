/*
 * Wraps two live server calls, one for the extended live config and one for the live ads, both
 * through the Api interface. Each builds the request, applies the caller's ObservableTransformer
 * and subscribes with a ResultHandleSubscriber. The result goes to the caller's NetModelCallback,
 * which may be null. On config success the config is stored in StartupLive and its goods map is
 * set up before the callback runs, so callbacks can read the stored state.
 */
package com.pelvitec.movie.starlive.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.live.StartupLive;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.live.service.LiveModelService;
import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigExt;
import com.pelvitec.movie.starlive.mvp.model.api.Api;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 直播接口服务类
 */
@Route(name = "直播接口服务", path = "/live/service/LiveModelServiceImpl")
public class LiveModelServiceImpl extends HModelService implements LiveModelService {

    public void queryConfigExt(ObservableTransformer transformer, final NetModelCallback<LiveConfigExt> netModelCallback) {
        // Uses the no-argument base request, while getStarlinkAd passes 0 to convertBaseReq.
        getApi(Api.class)
                .queryLiveConfigExt(convertBaseReq())
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<LiveConfigExt>() {
                    @Override
                    public void onSuccessHandler(LiveConfigExt ext) {
                        // Order matters: the config is stored, then setGoodsMapData runs, then the
                        // callback fires.
                        StartupLive.INSTANCE.setLiveConfigExt(ext);
                        StartupLive.INSTANCE.setGoodsMapData();
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(ext);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String message) {
                        // Only the error message is forwarded; a null callback drops it.
                        if (netModelCallback != null) {
                            netModelCallback.onFail(message);
                        }
                    }
                });
    }

    public void getStarlinkAd(ObservableTransformer transformer, final NetModelCallback<List<PBootADs>> netModelCallback) {
        // Same pattern as queryConfigExt, but the ad list is passed through without being stored.
        getApi(Api.class)
                .getStarlinkAd(convertBaseReq(0))
                .compose(transformer)
                .subscribe(new ResultHandleSubscriber<List<PBootADs>>() {
                    @Override
                    public void onSuccessHandler(List<PBootADs> data) {
                        // The list is passed on as received, with no sorting or filtering;
                        // LiveBizServiceImpl sorts it.
                        if (netModelCallback != null) {
                            netModelCallback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String message) {
                        if (netModelCallback != null) {
                            netModelCallback.onFail(message);
                        }
                    }
                });
    }
}
