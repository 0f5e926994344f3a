/*
 * Puts the short-video pick list in a fragment whose presenter loads the rows and holds the picks.
 * Dagger injects that presenter in setupFragmentComponent. The host screen pulls the picked ids
 * from here and sends its commit and save taps through. A listener set here is what the base page
 * reads back through refreshTotalNumListener.
 */
package com.pelvitec.movie.search.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener
import com.pelvitec.movie.search.R
import com.pelvitec.movie.search.di.component.DaggerSearchApplySMoiveComponent
import com.pelvitec.movie.search.di.module.SearchApplySMoiveModule
import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract
import com.pelvitec.movie.search.mvp.presenter.SearchApplySMoivePresenter

/**
 * The short videos to pick for a film request: the search results for "keyWord", or without one the
 * picks kept so far.
 */
class SearchApplySMoiveFragment : HLWBasePageFragment<SearchApplySMoivePresenter>(), SearchApplySMoiveContract.View {
    private var totalNumListener: RefreshTotalNumListener? = null

    override val refreshTotalNumListener: RefreshTotalNumListener?
        get() = totalNumListener

    /** Told the number of kept picks when the list shows them. */
    fun setRefreshTotalNumListener(listener: RefreshTotalNumListener?) {
        totalNumListener = listener
    }

    /**
     * Before inject runs, mPresenter is null. The button calls then have no effect and
     * getSVideoIds yields an empty list.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSearchApplySMoiveComponent.builder()
            .appComponent(appComponent)
            .searchApplySMoiveModule(SearchApplySMoiveModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_apply_movie, container, false)
    }

    override fun setData(data: Any?) {
    }

    /**
     * The result is always a new mutable list. Edits by the caller never reach the presenter, and
     * a missing presenter or a null answer gives an empty list.
     */
    fun getSVideoIds(): MutableList<Int> = mPresenter?.getSVideoIds()?.toMutableList() ?: ArrayList()

    fun commitBtn() {
        mPresenter?.commitBtn()
    }

    fun saveBtn() {
        mPresenter?.saveBtn()
    }
}
