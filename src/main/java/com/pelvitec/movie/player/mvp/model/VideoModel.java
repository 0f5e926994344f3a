/*
 * Actress queries for the actress pages. Each call is delegated straight to the player module's
 * Retrofit Api through the repository manager. The paged calls pass the caller's BasePageReq
 * unchanged, so paging and filter fields must already be filled in. Only the single-actress lookup
 * builds its own request wrapper.
 */
package com.pelvitec.movie.player.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.player.mvp.model.api.Api;

import java.util.List;

import io.reactivex.Observable;

/**
 * The actress calls the actress pages page through: actresses by filter (AvQueryBean) or by
 * module, one actress, and the films of an actress (QActress).
 */
public class VideoModel extends HBaseModel {

    public VideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetched from the repository manager on every call rather than being stored.
     */
    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }

    public Observable<BaseRep<List<PActress>>> queryFemaleByParams(BasePageReq page) {
        return api().queryFemaleByParams(page);
    }

    public Observable<BaseRep<List<PActress>>> queryFemaleByModuleParams(BasePageReq page) {
        return api().queryFemaleByModuleParams(page);
    }

    /**
     * The page's data is expected to name the actress, as a QActress does.
     */
    public Observable<BaseRep<List<PVideoPage>>> queryVodByFemaleId(BasePageReq page) {
        return api().queryVodByFemaleId(page);
    }

    public Observable<BaseRep<PActress>> queryFemaleById(int id) {
        // Builds the BaseReq with its constructor, not through convertBaseReq as HPlayerModel
        // does.
        return api().queryFemaleById(new BaseReq<>(id));
    }
}
