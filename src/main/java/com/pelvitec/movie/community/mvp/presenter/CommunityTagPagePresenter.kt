/*
 * Fragment-scoped presenter that passes its model and view to HLWBasePresenter and takes nothing
 * from the bundle it receives; its companion object declares no members.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract

import javax.inject.Inject

@FragmentScope
class CommunityTagPagePresenter @Inject constructor(model: CommunityTagPageContract.Model, rootView: CommunityTagPageContract.View) :
    HLWBasePresenter<CommunityTagPageContract.Model, CommunityTagPageContract.View>(
        model,
        rootView
    ) {
    override fun initParameter(dataBundle: Bundle?) {
    }

    companion object{
    }
}
