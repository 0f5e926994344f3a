/*
 * Shows the user results of a search on top of a paged list base fragment. It adds only a layout,
 * a white content background and scroll-to-top on the list. Dagger injection runs through
 * setupFragmentComponent. The base onCreateView must run first so that contentLayout exists before
 * it is coloured.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerSearchResultUserComponent
import com.pelvitec.movie.user.di.module.SearchResultUserModule
import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract
import com.pelvitec.movie.user.mvp.presenter.SearchResultUserPresenter

@Route(path = "/user/SearchResultUserFragment")
class SearchResultUserFragment : HLWBasePageFragment<SearchResultUserPresenter>(), SearchResultUserContract.View {
    companion object {}

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Passes this fragment as the view to SearchResultUserModule, then injects its
        // dependencies.
        DaggerSearchResultUserComponent.builder()
            .appComponent(appComponent)
            .searchResultUserModule(SearchResultUserModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_user, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call comes first because it creates contentLayout, which the next lines
        // colour.
        val inflate = super.onCreateView(inflater, container, savedInstanceState)
        val whiteColor = ContextCompat.getColor(requireActivity(), R.color.public_white)
        contentLayout.setBackgroundColor(whiteColor)
        return inflate
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Runs after the base setup so ptrRecyclerView is already configured when scroll-to-top is
        // turned on.
        ptrRecyclerView.enableScrollTop()
    }

    /**
     * Any data passed in is ignored.
     */
    override fun setData(data: Any?) {
    }

    override fun initWidget() {
        super.initWidget()
    }
}
