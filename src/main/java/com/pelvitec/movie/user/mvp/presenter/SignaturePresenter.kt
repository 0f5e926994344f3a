/*
 * Saves a new signature for the current user. `init` looks up the user service, and `signature`
 * sends the text without a loading view. On success the text is written into the cached session
 * user, which is stored back, then a success message is shown and the screen closes. A failure
 * does nothing.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.SignatureContract

@ActivityScope
class SignaturePresenter constructor(model: SignatureContract.Model, rootView: SignatureContract.View)
    : HLWBasePresenter<SignatureContract.Model, SignatureContract.View>(model, rootView) {

    lateinit var userModelService: UserModelService

    /**
     * This must run before `signature`, otherwise reading the `lateinit` service throws.
     */
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        userModelService = ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    fun signature(signature: String) {
        userModelService.signature(composeNoLoading(), object : NetModelCallback<Any>{
            override fun onSuccess(data: Any) {
                // With no session user nothing is updated, but null is still passed back to
                // `setSessionUser`.
                val sessionUser: SessionUser? = SessionManager.getDefault().sessionUser
                sessionUser?.let {
                    it.signature = signature
                }
                SessionManager.getDefault().setSessionUser(sessionUser)
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_sign))
                mRootView.killMyself()
            }

            override fun onFail(code: String) {
            }
        },signature)
    }
}
