/*
 * After base init, reads the "type" index from the bundle and passes it to the view as its
 * starting index.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract

@FragmentScope
class CommunityApplyMovieEditPresenter
constructor(model: CommunityApplyMovieEditContract.Model, rootView: CommunityApplyMovieEditContract.View) :
    HLWBasePresenter<CommunityApplyMovieEditContract.Model, CommunityApplyMovieEditContract.View>(model, rootView) {


    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // A missing bundle and a missing key both yield 0, since `getInt` also defaults to 0.
        val currentIndex = dataBundle?.getInt("type")?:0
        mRootView.initView(currentIndex)

    }


}
