/*
 * Fetches one page of a column's plate modules for the flow layout. It forwards the caller's paged
 * request unchanged to the home Api's queryPlateModule, using the Retrofit service that the
 * repository manager supplies.
 */
package com.pelvitec.movie.home.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;
import com.pelvitec.movie.home.mvp.model.api.Api;
import com.pelvitec.movie.home.mvp.model.entity.rep.PageItem;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

@FragmentScope
public class ColumnFlowModel extends HBaseModel implements ColumnFlowContract.Model {

    @Inject
    public ColumnFlowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<PageItem>>> queryPlateModule(BasePageReq req) {
        // Uses the same endpoint as ColumnModel. The returned Observable sends nothing until it is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryPlateModule(req);
    }
}
