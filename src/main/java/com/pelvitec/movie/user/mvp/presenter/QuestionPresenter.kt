/*
 * Paged question list presenter that supplies the two hooks of HLWBasePagePresenter: a
 * QuestionAdapter for the rows and, for each request, the model's queryQa observable for the page
 * number held by mPageEngine.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.mvp.adapter.QuestionAdapter
import com.pelvitec.movie.user.mvp.contract.QuestionContract

import io.reactivex.Observable

@FragmentScope
class QuestionPresenter(
    model: QuestionContract.Model,
    rootView: QuestionContract.View
) : HLWBasePagePresenter<QuestionContract.Model, QuestionContract.View, List<QuestionQAp?>?>(model, rootView) {
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return QuestionAdapter()
    }

    override fun exePageRequest(): Observable<*> {
        // The !! throws if the page engine has no current page.
        return mModel.queryQa(mPageEngine.getmPage()!!)
    }
}
