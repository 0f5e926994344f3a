/*
 * Drives a paged list shown with MakeMoneyAdapter. Each page comes from the model's
 * queryHowMakeMoney call, given the page engine's current page object.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.user.mvp.adapter.MakeMoneyAdapter
import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp

import io.reactivex.Observable

/**
 *@description : 如何赚钱
 */
@ActivityScope
class MakeMoneyPresenter(model: MakeMoneyContract.Model, rootView: MakeMoneyContract.View) : HLWBasePagePresenter<MakeMoneyContract.Model, MakeMoneyContract.View, List<MakeMoneyp>?>(model, rootView) {

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // Runs after the base init and sets the page size to 20 for every later request.
        mPageEngine.newBuilder().setPageSize(20).builder()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return MakeMoneyAdapter()
    }

    override fun exePageRequest(): Observable<*> {
        // Sends whatever page object the engine currently holds, with the page size of 20 set in
        // init.
        return mModel!!.queryHowMakeMoney(mPageEngine.getmPage())
    }
}
