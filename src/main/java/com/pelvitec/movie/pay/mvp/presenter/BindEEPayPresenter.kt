/*
 * Runs a screen for "eepay": init reads a LiveConfigIncomep from the bundle and hands it to
 * showWalletIntro. requestExternalPayUrl asks the pay service for external pay entries and opens
 * each "eepay" URL in a web view. payValidate waits for password confirmation and then withdraw
 * submits a CaseInq with withdrawWay "eepay". A successful submit shows a dialog and posts to
 * EventBus under "my_balance".
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.os.Bundle

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.bean.rep.ExternalPayResult
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq
import com.pelvitec.movie.commonservice.pay.bean.req.ExternalPayParams
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.BindEEPayContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

import org.simple.eventbus.EventBus

@FragmentScope // 用來管理 Presenter的annotation
class BindEEPayPresenter
constructor(model: HModel, rootView: BindEEPayContract.View) : HLWBasePresenter<HModel, BindEEPayContract.View>(model, rootView) {

    private val payPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }

    private val mPayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }

    // Holds the last "eepay" value received; it stays empty until requestExternalPayUrl succeeds
    // with a matching entry.
    var eepayUrl = "";

    // Set only from bundle key "balance" and passed on as is, possibly null, to showWalletIntro.
    private var mLiveConfigIncomep: LiveConfigIncomep? = null

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        mLiveConfigIncomep = dataBundle?.getParcelable<LiveConfigIncomep>("balance")
        ctlData()
    }

    private fun ctlData(){
        mRootView.showWalletIntro(mLiveConfigIncomep)
    }

    fun requestExternalPayUrl() {
        val params = ExternalPayParams()
        params.requestType = 2;
        params.externalPayTypes = "eepay"
        // composeNoLoading is used, so the loading dialog is shown here and each callback path
        // below must hide it.
        mRootView.showDialogLoading()
        mPayModelService.getExternalPayInfo(composeNoLoading(), params, object : NetModelCallback<List<ExternalPayResult>> {
            override fun onSuccess(data: List<ExternalPayResult>?) {
                mRootView.hiddenDialogLoading()
                // Each matching entry overwrites eepayUrl and opens its own web view; a null list
                // or no match opens nothing.
                data?.forEach {
                    if (it.externalPayType.equals("eepay")) {
                        eepayUrl = it.value
                        WebViewUtils.startNoParamsWebViewActivity(
                            mRootView.hActivity,
                            eepayUrl,
                            ""
                        )
                    }
                }
            }

            // Both failure overloads hide the loading; this one also calls the super handler
            // first, and only the other one shows the code as a toast.
            override fun onFail(code: String?, msg: String?) {
                super.onFail(code, msg)
                mRootView.hiddenDialogLoading()
            }

            override fun onFail(code: String?) {
                mRootView.hiddenDialogLoading()
                ToastUtils.showShort(code)

            }
        })
    }

    fun payValidate(money: Int) {
        // withdraw runs only when payPwService invokes the listener's pay().
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                withdraw(money)
            }
        })
    }

    // The amount is submitted unchanged, with no multiple check; the currency code comes from
    // ChannelInfoMgr at call time.
    fun withdraw(money: Int) {
        val inq = CaseInq()
        inq.withdrawWay = "eepay"
        inq.withdrawAmount = money
        inq.currencyCode = ChannelInfoMgr.getInstance().getCoinType()
        mPayModelService.getAgentCaseInInfo(composeHasLoading(mRootView), object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                showSuccessDialog()
                // Subscribers to the "my_balance" tag receive true after the dialog is shown;
                // failure has no handling here.
                EventBus.getDefault().post(true, "my_balance")
            }

            override fun onFail(code: String?) {
            }
        }, inq)
    }

    fun showSuccessDialog() {
        // Built on mRootView.hActivity with left gravity; setStatus is called before show.
        val dialog = JumpDialog(mRootView.hActivity)
        dialog.setTtitle(mRootView.hActivity.getString(R.string.common_tips))
        dialog.setGravLeft(true)
        dialog.setContent(mRootView.hActivity.getString(R.string.pay_withdraw_success_tips))
        dialog.setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
        dialog.setStatus(1)
        dialog.show()
    }
}
