/*
 * Requests preview address data from the Api service for video ids that PreVideoCache's filter
 * lets through, stores the returned PreVideo list in that cache and then reports success or error
 * to an optional callback. The request runs through the no-loading transformer, and results arrive
 * in the ResultHandleSubscriber overrides.
 */
package com.pelvitec.movie.home.app.service;

import com.common.use.util.ArrayUtils;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.hview.precache.PreVideoCache;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HModelService;
import com.pelvitec.movie.commonservice.player.bean.PreVideo;
import com.pelvitec.movie.home.mvp.model.api.Api;

import java.util.List;

public class VideoModelImpl extends HModelService {


    public void queryGifAddrs(List<String> videoIds, final BizCallback callback) {
        // The parameter is replaced by the filtered list, so only ids left after
        // PreVideoCache.filterData are sent in the request.
        videoIds = PreVideoCache.INSTANCE.filterData(videoIds);
        // When the filtered list is empty the method returns without a request, and the callback
        // is never invoked in that case.
        if (ArrayUtils.isEmpty(videoIds)) {
            return;
        }
        // convertReq wraps the ids into the request body, and composeNoLoading applies the shared
        // transformer without a loading indicator.
        getApi(Api.class)
                .queryGifAddrs(convertReq(videoIds))
                .compose(Transformer.getInstance().composeNoLoading())
                .subscribe(new ResultHandleSubscriber<List<PreVideo>>() {
                    @Override
                    public void onSuccessHandler(List<PreVideo> preVideos) {
                        // The cache is filled before onSuccess, so the callback can already read
                        // these entries from PreVideoCache.
                        PreVideoCache.INSTANCE.putData(preVideos);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String msg) {
                        // The base error handling runs first; the callback then receives the same
                        // message.
                        super.onErrorHandlerCode(msg);
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                });
    }
}
