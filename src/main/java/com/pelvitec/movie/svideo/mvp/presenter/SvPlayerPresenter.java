/*
 * Loads pages of similar videos for a short-video player and passes them to the view, using a
 * FileCacheService found by route lookup. initLikeData stores the video id and sends a paged
 * request. The service's callback filters the results, advances the page counter and notifies the
 * view. A "load_start" event fetches the next page for the stored id, a
 * "collect_action_player_sv_like" event forwards a collect position to the view, and onDestroy
 * destroys the service.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import com.common.use.util.ArrayUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService;
import com.pelvitec.movie.commonservice.svideo.bean.QVideoInfo;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.svideo.mvp.contract.SvPlayerContract;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class SvPlayerPresenter extends HLWBasePresenter<SvPlayerContract.Model, SvPlayerContract.View> {
    /**
     * Index of the next page to request: set to 1 after a refresh, and raised by one after each
     * successful load-more.
     */
    int currentPage = 0;
    /**
     * Video id of the most recent request, reused by startLoad.
     */
    int id = 0;
    FileCacheService searchLikeService;

    public SvPlayerPresenter(SvPlayerContract.Model model, SvPlayerContract.View rootView) {
        super(model, rootView);
        // Resolved once per presenter from a route string; the cast fails at construction if the
        // route yields another type.
        searchLikeService = (FileCacheService) ARouterUtils.convertServiceForUri("/search_like/service/SearchLikeService");
    }

    public void initLikeData(int id, boolean isRefresh) {
        this.id = id;
        QVideoInfo req = new QVideoInfo();
        req.setVodId(id);
        BasePageReq<QVideoInfo> basePageReq = new BasePageReq<>();
        // Example: a refresh requests page 0 and sets currentPage to 1; the next load-more
        // requests page 1 and sets it to 2. A load-more before any refresh also requests page 0.
        basePageReq.setCurrentPage(isRefresh ? 0 : currentPage);
        // Each request asks for twelve items.
        basePageReq.setPageSize(12);
        basePageReq.setData(req);
        searchLikeService.searchLike(basePageReq, false, composeHasLoading(mApplication, mRootView), new NetModelCallback<List<PVideoPage>>() {
            @Override
            public void onSuccess(List<PVideoPage> result) {
                // Entries with id -1 are placeholders and are skipped
                List<PVideoPage> datas = new ArrayList<>();
                if (!ArrayUtils.isEmpty(result)) {
                    for (PVideoPage item : result) {
                        if (item.getId() != -1)
                            datas.add(item);
                    }
                }

                // Advanced only on success, so after a failed load-more the next attempt requests
                // the same page again.
                currentPage = isRefresh ? 1 : currentPage + 1;

                if (mRootView != null) {
                    mRootView.initLikeDataSuccess(datas, isRefresh);
                    // As in VideoInfoPresenter, "noData" tells the view that the load has ended.
                    mRootView.initLikeDataError("noData");
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // Forwards the service's message unchanged to the view.
                if (mRootView != null)
                    mRootView.initLikeDataError(errorMessage);
            }
        });
    }

    /**
     * The pkg argument is ignored; the next page is loaded for the last stored id.
     */
    @Subscriber(tag = "load_start")
    public void startLoad(String pkg) {
        initLikeData(id, false);
    }

    @Subscriber(tag = "collect_action_player_sv_like")
    public void svCollectSuccess(CollectEvent event) {
        // Passes only the event's position on to the view.
        mRootView.svCollect(event.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a service that was never resolved before releasing it.
        if (searchLikeService != null) {
            this.searchLikeService.destroy();
        }
    }
}
