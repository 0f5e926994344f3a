/*
 * Handles purchased videos: pages of bought long videos, pages of bought short videos, and
 * deletion of chosen ones. Queries forward the BasePageReq unchanged; a delete first builds a map
 * of ids, a numeric video kind and the free flag, then passes it through convertBaseReq to the
 * Api. Every method returns the Api's Observable without subscribing.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;
import java.util.HashMap;
import java.util.Map;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import java.util.List;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import io.reactivex.Observable;

/**
 * Reaches the server for LongVideoPresenter through this module's Api.
 */
public class LongVideoModel extends HBaseModel implements LongVideoContract.Model {

    public LongVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<HistoryVideoPage>>> buyLongVideo(BasePageReq page) {
        // Long videos come back as HistoryVideoPage, unlike the short list's LVideoPage.
        return api().longVideoBuy(page);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> buyVideo(BasePageReq page) {
        return api().shortVideoBuy(page);
    }

    @Override
    public Observable<BaseRep<String>> deleteBuyVideo(List ids, boolean isLongVideo, boolean isFree) {
        // isLongVideo true maps to videoType 1 and false to 2, so a call with isLongVideo false
        // and isFree true sends videoType 2 and free true.
        return api().deleteBuyVideo(convertBaseReq(deleteData(ids, isLongVideo ? 1 : 2, isFree)));
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }

    /** The body of a delete: the video ids, their kind (1 long, 2 short) and whether they are the free ones. */
    private Map<String, Object> deleteData(List ids, int videoType, boolean isFree) {
        Map<String, Object> data = new HashMap<>();
        data.put("ids", ids);
        data.put("videoType", videoType);
        data.put("free", isFree);
        return data;
    }
}
