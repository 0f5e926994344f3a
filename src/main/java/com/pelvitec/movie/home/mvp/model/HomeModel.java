/*
 * Loads the home page's columns from the home Api through the Retrofit service that the repository
 * manager supplies.
 */
package com.pelvitec.movie.home.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.home.mvp.contract.HomeContract;
import com.pelvitec.movie.home.mvp.model.api.Api;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

@FragmentScope
public class HomeModel extends HBaseModel implements HomeContract.Model {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<PlateColumn>>> queryPlate() {
        // Takes no arguments, because the request body comes from HBaseModel's convertBaseRequest
        // rather than from the caller. The Observable returns unsubscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryPlate(convertBaseRequest());
    }
}
