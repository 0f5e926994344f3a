/*
 * Presenter that asks its view to set itself up after base initialization and builds the fixed set
 * of filter choices the view shows. Each choice is a two-element list holding a localized label
 * read through the view's activity, followed by a string code from "0" to "4".
 */
package com.pelvitec.movie.svideo.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.svideo.R
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoFilterContract

@FragmentScope
class SearchResultLongVideoFilterPresenter(
    model: SearchResultLongVideoFilterContract.Model,
    rootView: SearchResultLongVideoFilterContract.View
) : HLWBasePresenter<SearchResultLongVideoFilterContract.Model, SearchResultLongVideoFilterContract.View>(
    model, rootView
) {

    /**
     * Left empty, so the only start-up work this presenter adds is the view callback in init.
     */
    override fun initParameter(dataBundle: Bundle?) {

    }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // Called after the base init, so the view is set up only once the base class has finished.
        mRootView.initBundle()
    }

    /**
     * Callers read entries by position: index 0 is the label and index 1 the code. For example,
     * the third entry pairs the common_sfilm string with "2". A new list is built on each call, so
     * the view's activity must be available whenever this is called.
     */
    fun getFilterConfig(): List<List<String>> {
        val arrayList = arrayListOf<List<String>>()
        var section = arrayListOf<String>()
        section.add(mRootView.getHActivity().getString(R.string.common_all_new))
        section.add("0")
        arrayList.add(section)
        // section is replaced with a fresh list before each entry so that entries already added
        // are not changed.
        section = arrayListOf()
        section.add(mRootView.getHActivity().getString(R.string.common_av))
        section.add("1")
        arrayList.add(section)
        section = arrayListOf()
        section.add(mRootView.getHActivity().getString(R.string.common_sfilm))
        section.add("2")
        arrayList.add(section)
        section = arrayListOf()
        section.add(mRootView.getHActivity().getString(R.string.common_three_level))
        section.add("3")
        arrayList.add(section)
        section = arrayListOf()
        section.add(mRootView.getHActivity().getString(R.string.common_cartoon_new))
        section.add("4")
        arrayList.add(section)
        return arrayList
    }
}
