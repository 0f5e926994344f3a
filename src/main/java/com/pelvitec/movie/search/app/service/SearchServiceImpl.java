/*
 * Search service, exposed through an ARouter route, that sends every request through the Api
 * interface obtained from the inherited getApi. The two rank methods subscribe themselves. They
 * apply the caller's transformer, store each successful result in the shared RankDataHelper
 * singleton before calling back, and pass failures on. A null callback is tolerated. The three
 * search methods only return the Api's Observable, leaving subscription, threading and error
 * handling to the caller.
 */
package com.pelvitec.movie.search.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.commonservice.search.service.SearchService;
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep;
import com.pelvitec.movie.search.mvp.model.api.Api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;

/**
 * ARouter resolves this implementation by this path string, so a lookup must use exactly the same
 * path.
 */
@Route(path = "/search/SearchServiceImpl", name = "搜索")
public class SearchServiceImpl extends HModelService implements SearchService {
    @Override
    public void getRankInfo(ObservableTransformer trans
            , NetModelCallback<Map<Integer, List<RankInfo>>> callback) {
        // The request body comes from the inherited convertBaseReq. compose applies the caller's
        // transformer before the subscriber attaches, so trans must not be null.
        getApi(Api.class).getRankInfo(convertBaseReq())
                .compose(trans)
                .subscribe(new ResultHandleSubscriber<Map<Integer, List<RankInfo>>>() {
                    @Override
                    public void onSuccessHandler(Map<Integer, List<RankInfo>> integerListMap) {
                        // The map is cached before the callback runs, so a callback that reads
                        // RankDataHelper already sees it; it is cached even when callback is null.
                        RankDataHelper.INSTANCE.saveRankInfo(integerListMap);
                        if (callback != null) {
                            callback.onSuccess(integerListMap);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String message) {
                        // The inherited handling runs first, and only then is the message
                        // forwarded to a non-null callback.
                        super.onErrorHandlerCode(message);
                        if (callback != null) {
                            callback.onFail(message);
                        }
                    }
                });
    }

    @Override
    public void getShortRankInfo(ObservableTransformer trans, NetModelCallback<List<LVideoPage>> callback) {
        getApi(Api.class).getQueryLittleInfo(convertBaseReq())
                .compose(trans)
                .subscribe(new ResultHandleSubscriber<List<LVideoPage>>() {
                    @Override
                    public void onSuccessHandler(List<LVideoPage> lVideoPages) {
                        // This follows the same order as the long ranking: the short-video list is
                        // cached first, then the callback is notified.
                        RankDataHelper.INSTANCE.saveShortRankInfo(lVideoPages);
                        if (callback != null) {
                            callback.onSuccess(lVideoPages);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String message) {
                        super.onErrorHandlerCode(message);
                        if (callback != null) {
                            callback.onFail(message);
                        }
                    }
                });
    }

    /**
     * Nothing is subscribed here, so the caller must subscribe and handle errors; the BaseRep
     * wrapper is returned as it is and nothing is cached.
     */
    @Override
    public Observable<BaseRep<List<SearchLongResultRep>>> askLongSearchByParams(BasePageReq request) {
        return getApi(Api.class).askLongSearchByParams(request);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> askShortVodSearchByParams(BasePageReq request) {
        return getApi(Api.class).askShortVodSearchByParams(request);
    }

    @Override
    public Observable<BaseRep<List<SearchLongResultRep>>> longFunctionSearchByParams(BasePageReq request) {
        return getApi(Api.class).longFunctionSearchByParams(request);
    }
}
