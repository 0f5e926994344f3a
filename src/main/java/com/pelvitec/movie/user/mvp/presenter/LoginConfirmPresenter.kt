/*
 * Presenter for the login confirmation screen. It keeps the base presenter's behaviour and reads
 * nothing extra from the launching Intent.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract

@ActivityScope
class LoginConfirmPresenter(model: LoginConfirmContract.Model, rootView: LoginConfirmContract.View) : HLWBasePresenter<LoginConfirmContract.Model, LoginConfirmContract.View>(model, rootView) {
    /**
     * Left empty, so no parameters are taken from the Intent.
     */
    override fun initParameter(dataBundle: Intent) {
    }
}
