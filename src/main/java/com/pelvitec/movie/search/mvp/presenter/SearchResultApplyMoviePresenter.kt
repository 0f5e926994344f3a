/*
 * Reads an up id and a search keyword from the arguments bundle during init and passes both to the
 * view so it can build its pager.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.search.mvp.contract.SearchResultApplyMovieContract

/**
 * 搜索结果求片界面Presenter
 */
@FragmentScope
class SearchResultApplyMoviePresenter
constructor(model: SearchResultApplyMovieContract.Model, rootView: SearchResultApplyMovieContract.View)
    : HLWBasePresenter<SearchResultApplyMovieContract.Model, SearchResultApplyMovieContract.View>(model, rootView) {
    private var upId = 0
    private var searchContent = ""
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // A null bundle or a missing key leaves upId at 0.
        upId = dataBundle?.getInt("up_id")?:0
        if (dataBundle != null) {
            dataBundle.containsKey("keyWord")
            searchContent = dataBundle.getString("keyWord")?:""
        }
        // Runs even when the bundle is null, so the view then gets an empty keyword and 0.
        mRootView.initViewPager(searchContent, upId)
    }
}
