/*
 * Community home presenter that adds nothing to its base: it reads no values from the Intent and
 * leaves all setup to the base presenter and the view.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.community.mvp.contract.CommunityHomeContract
import javax.inject.Inject


@ActivityScope
class CommunityHomePresenter@Inject constructor(model: CommunityHomeContract.Model, rootView: CommunityHomeContract.View) : HLWBasePresenter<CommunityHomeContract.Model, CommunityHomeContract.View>(model, rootView){


    override fun initParameter(dataBundle: Intent) {
    }


}
