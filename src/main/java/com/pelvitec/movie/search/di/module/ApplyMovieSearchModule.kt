/*
 * Dagger module constructed with the screen's view. It hands that same view out as the contract
 * View and binds whatever ApplyMovieSearchModel Dagger supplies as the contract Model, each held
 * once per component under FragmentScope.
 */
package com.pelvitec.movie.search.di.module

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.mvp.contract.ApplyMovieSearchContract
import com.pelvitec.movie.search.mvp.model.ApplyMovieSearchModel

import dagger.Module
import dagger.Provides

//通过Module管理ApplyMovieSearchModel;其它实体类，提供实体类里的数据来源
@Module
class ApplyMovieSearchModule (private val  view:ApplyMovieSearchContract.View){
    @FragmentScope
    @Provides
    fun provideApplyMovieSearchView(): ApplyMovieSearchContract.View = view

    @FragmentScope
    @Provides
    fun  provideApplyMovieSearchModel(model: ApplyMovieSearchModel):ApplyMovieSearchContract.Model = model

}
