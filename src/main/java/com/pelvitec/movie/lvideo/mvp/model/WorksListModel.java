/*
 * Serves the user's works lists. The six list methods each pass the caller's page request to the
 * same Api method, queryWorksList, and differ only in the path segment that picks the endpoint.
 * deleteVideo packs the ids into a map body instead. Each call gets the Retrofit service anew
 * through api().
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;
import java.util.HashMap;
import java.util.Map;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PublicVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for WorksListPresenter through this module's Api.
 */
public class WorksListModel extends HBaseModel implements WorksListContract.Model {

    public WorksListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> userReleaseWorksNew(BasePageReq page) {
        // The string fills Api's {type} segment, so this posts to
        // /api/app/video/vod/userReleaseWorksNew; a misspelled name still compiles and simply
        // reaches a different path.
        return api().queryWorksList("userReleaseWorksNew", page);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> userSnapshotWorks(BasePageReq page) {
        return api().queryWorksList("userSnapshotWorks", page);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> downlongVideoList(BasePageReq page) {
        // downlongVideoList and downVideoList below name two separate endpoints that answer the
        // same PublicVideoPage list type.
        return api().queryWorksList("downlongVideoList", page);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> worksVideoListNew(BasePageReq page) {
        return api().queryWorksList("worksVideoListNew", page);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> uploadVideoList(BasePageReq page) {
        return api().queryWorksList("uploadVideoList", page);
    }

    @Override
    public Observable<BaseRep<List<PublicVideoPage>>> downVideoList(BasePageReq page) {
        return api().queryWorksList("downVideoList", page);
    }

    @Override
    public Observable<BaseRep<String>> deleteVideo(List<Integer> ids, int videoType) {
        // free is always sent as false from here, and videoType goes through as given;
        // convertBaseReq turns the map into the BaseReq that Api.deleteVideo takes.
        return api().deleteVideo(convertBaseReq(deleteData(ids, videoType, false)));
    }

    private Api api() {
        // mRepositoryManager comes from HBaseModel; the service is asked for on every call rather
        // than kept in a field.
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
