/*
 * Drives a login-by-scan confirmation: `checkResult` reads the confirmation screen's result and,
 * when the user chose an action, `login` sends the stored token with that action to the model. On
 * success the view is told whether the action was 1. On failure a one-button popup shows the
 * message and resets the view. The services used here are looked up by route in `initParameter`,
 * so that must run first. `checkResult` is meant to be fed the activity's result callback
 * arguments.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.app.Activity
import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicCallBack
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService
import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener
import com.pelvitec.movie.commonservice.user.service.ScanBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.ScanLoginContract

@ActivityScope
class ScanLoginPresenter constructor(model: ScanLoginContract.Model, rootView: ScanLoginContract.View) :
    HLWBasePresenter<ScanLoginContract.Model, ScanLoginContract.View>(model, rootView) {

    /**
     * `login` reads this, and while it is null `login` returns without sending any request.
     */
    private var token: String? = null
    private var brand: Int? = -1
    private var mPopupWindowService: PopupWindowService? = null
    private var mWalletModelService: WalletModelService? = null
    private lateinit var selectPicService: SelectPicService
    private lateinit var scanBizService: ScanBizService

    // Lets ViewLoadDialogListener reach the view.
    internal val rootView: ScanLoginContract.View
        get() = mRootView

    /**
     * The nullable services can stay null if the lookup finds nothing, but the two `lateinit`
     * casts throw if the route yields null or a different type.
     */
    override fun initParameter(dataBundle: Intent) {
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        mWalletModelService = ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService?
        scanBizService = ARouterUtils.convertServiceForUri("/user/ScanModelServiceImpl") as ScanBizService
        selectPicService = ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl") as SelectPicService
    }

    fun checkResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 33052 are handled, and any other code is ignored.
        if (requestCode == 33052) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    data?.run {
                        // A missing extra reads as -1, so only 1 or 0 reach `login` and every
                        // other value does nothing.
                        val action: Int = getIntExtra("action", -1)
                        when (action) {
                            1 -> login(1)
                            0 -> login(0)
                            else -> {
                            }
                        }
                    } ?: ToastUtils.showShort(mRootView.getHActivity().getString(R.string.user_login_cancel))
                Activity.RESULT_CANCELED -> ToastUtils.showShort(mRootView.getHActivity().getString(R.string.user_login_cancel))
                else -> {
                }
            }
        }
    }

    fun login(action: Int) {
        val token = this.token ?: return
        mModel.upVideoLoginTokenBind(token, action)
            .compose(composeHasLoading(mRootView.getHActivity(), mRootView))
            .subscribe(object : ResultHandleSubscriber<Any>() {
                override fun onSuccessHandler(e: Any) {
                    // The boolean is true only for action 1, so action 0 reports false.
                    mRootView.loginSuccess(action == 1)
                }

                override fun onErrorHandlerMsg(msg: String) {
                    // If the popup service was not found, the error is dropped silently and
                    // `clearAndRest` is not called.
                    mPopupWindowService?.run {
                        centerPopupOneConfirm(mRootView.getHActivity(), msg, mRootView.getHActivity().getString(R.string.dialog_sure), {
                            mRootView.clearAndRest()
                        }, false, false)
                    }
                }
            })
    }

    /**
     * The `presenter` field must be assigned before any callback fires, otherwise reading the
     * `lateinit` throws `UninitializedPropertyAccessException`.
     */
    class ViewLoadDialogListener : LoadDialogListener {
        lateinit var  presenter: ScanLoginPresenter

        override fun onError(text: String) {
            presenter.rootView.showMessage(text)
            presenter.rootView.clearAndRest()
        }

        override fun showDialog() {
            presenter.rootView.showLoadingView()
        }

        /**
         * The view is reset before the loading indicator is hidden.
         */
        override fun hiddenDialog() {
            presenter.rootView.clearAndRest()
            presenter.rootView.hiddenLoading()
        }
    }

    /**
     * Both callbacks ignore their input, so a picked path or a cancel has no effect.
     */
    class NoOpSelectPicCallBack: SelectPicCallBack {
        override fun getPicPath(path: String) {
        }

        override fun cancel() {}
    }
}
