/*
 * Fragment-scoped model for the newer home screen, built on HBaseModel so its request body comes
 * from that base class. Its single call fetches the home tab list through this module's Api.
 */
package com.pelvitec.movie.home.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.home.mvp.contract.NewerHomeContract
import com.pelvitec.movie.home.mvp.model.api.Api
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class NewerHomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), NewerHomeContract.Model {

        /**
         * No tab-specific parameters are passed, only HBaseModel's convertBaseRequest; the stream
         * is typed as BaseRep of a HomePageTabRep list.
         */
        override fun homepageTabList(): Observable<BaseRep<List<HomePageTabRep>>> {
                return mRepositoryManager.obtainRetrofitService(Api::class.java).homepageTabList(convertBaseRequest())
        }

    }
