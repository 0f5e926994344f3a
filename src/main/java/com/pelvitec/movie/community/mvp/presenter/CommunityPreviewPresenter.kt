/*
 * Presenter for a community preview activity whose parameter setup takes an Intent and does
 * nothing.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityPreviewContract

@ActivityScope
class CommunityPreviewPresenter(model: CommunityPreviewContract.Model, rootView: CommunityPreviewContract.View) :
    HLWBasePresenter<CommunityPreviewContract.Model, CommunityPreviewContract.View>(model, rootView) {

    override fun initParameter(dataBundle: Intent) {

    }
}
