/*
 * Drives the screen that binds a USDT address (kept in the erc20 field) and withdraws to it. init
 * stores the "balance" config in mLiveConfigIncomep, which every later step reads, and then hands
 * the bundled binding info to showBankInfo. That method switches the view between its bound and
 * unbound states. bindErc20 checks the address and then switches to the bound state. pay waits for
 * the password service, and then payment checks the amount before getAgentCaseInInfo submits it.
 * The "refresh_binderc" EventBus tag links binding to reloads.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.UsdtConfigp

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class BindUsdtPresenter(model: BindUsdtContract.Model, rootView: BindUsdtContract.View)
    : HLWBasePresenter<BindUsdtContract.Model, BindUsdtContract.View>(model, rootView) {
    /**
     * Set only in init. When null, the view config updates are skipped and the fee, cardinal
     * number and pay time fall back to free or zero.
     */
    private var mLiveConfigIncomep: LiveConfigIncomep? = null
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }
    private val mPayModelService: PayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        mLiveConfigIncomep = dataBundle?.getParcelable("balance")
        mRootView.initWalletTips(mLiveConfigIncomep?.usdt?.helpDoc)
        // A null bundle throws here. A missing "wallet_bank_info" entry gives null data, which
        // leads to the unbound branch.
        showBankInfo(dataBundle!!.getParcelable("wallet_bank_info"))
    }

    /**
     * Reloads the binding info from the network. A failure shows the error view instead of the
     * unbound state.
     */
    fun getBindCard() {
        mPayModelService.getBindCard(composeHasLoading(mRootView), object : NetModelCallback<BindBankAlipayInfop> {
            override fun onSuccess(data: BindBankAlipayInfop?) {
                showBankInfo(data)
            }

            override fun onFail(code: String?) {
                mRootView.showErrorView()
            }
        })
    }

    /**
     * A non-empty erc20 means the address is bound, so the view gets the address, the tax rate (0
     * if absent) and the config. Null data or an empty erc20 shows the unbound state, with the fee
     * text and tips built from realPayTime.
     */
    private fun showBankInfo(data: BindBankAlipayInfop?) {
        if (!TextUtils.isEmpty(data?.erc20)) {
            mRootView.showBindErc(data?.erc20)
            mLiveConfigIncomep?.run {
                mRootView.setBindPayFree(usdt?.perTaxRate ?: 0f)
                mRootView.setLiveConfig(this)
            }
        } else {
            mRootView.showUnBindErc()
            mLiveConfigIncomep?.usdt?.run {
                mRootView.setPayFree(getPayFree(this))
                mRootView.setUnBindTips(this.realPayTime)
            }
        }
    }

    /**
     * A perTaxRate of 2.5f fills the cost string with "2.5%". An exact 0f or a null config gives
     * the free text.
     */
    fun getPayFree(mUsdtConfigp: UsdtConfigp?): String {
        var res: String = mRootView.hActivity.getString(R.string.pay_withdraw_free)
        mUsdtConfigp?.run {
            res = if (perTaxRate == 0f) {
                mRootView.hActivity.getString(R.string.pay_withdraw_free)
            } else {
                String.format(mRootView.hActivity.getString(R.string.pay_withdraw_cost),
                        perTaxRate.toString() + "%")
            }
        }
        return res
    }

    fun bindErc20(text: String) {
        // Only the leading "T" is checked locally. Any other input shows a tip and makes no
        // network call.
        if (!text.startsWith("T")) {
            mRootView.showMessage(mRootView.hActivity.getString(R.string.pay_input_erc20_tips))
            return
        }
        mPayModelService.bindErc20(composeHasLoading(mRootView), object : NetModelCallback<Boolean?> {
            override fun onSuccess(data: Boolean?) {
                mRootView.showMessage(mRootView.hActivity.getString(R.string.success_bind_usdt))
                mRootView.showBindErc(text)
                mLiveConfigIncomep?.run {
                    mRootView.setBindPayFree(usdt?.perTaxRate ?: 0f)
                    mRootView.setLiveConfig(this)
                }
                // The value posted is false, and refreshBindErc reloads only on true, so this post
                // never triggers getBindCard there.
                EventBus.getDefault().post(false, "refresh_binderc")

            }

            // A failed bind leaves the view unchanged.
            override fun onFail(code: String?) {
            }
        }, text)
    }

    fun pay(moneyStr: String) {
        payPwService.onPwOnClick(object : PayPwListener {
            // payment runs only once the password service calls back pay().
            override fun pay() {
                payment(moneyStr)
            }
        })
    }

    fun payment(moneyStr: String) {
        val realMoney = MoneyUtils.getRealMoney(moneyStr)
        val cardinal = mLiveConfigIncomep?.usdt?.realCardinalNumber ?: 0
        // With a cardinal of 100, an amount of 300 passes and 250 shows the tip with 100. A
        // cardinal of 0, or missing config, skips the check.
        if (cardinal == 0 || realMoney % cardinal == 0) {
            getAgentCaseInInfo(realMoney)
        } else {
            mRootView.showMessage(String.format(mRootView.hActivity.getString(R.string.pay_withdraw_money_tips), mLiveConfigIncomep?.usdt?.realCardinalNumber
                    ?: 0))
        }
    }

    private fun getAgentCaseInInfo(money: Int) {
        // The way is fixed to "usdt" and the currency comes from ChannelInfoMgr. A failure shows
        // nothing.
        val caseInq = CaseInq()
        caseInq.withdrawWay = "usdt"
        caseInq.withdrawAmount = money
        caseInq.currencyCode = ChannelInfoMgr.getInstance().coinType
        mPayModelService.getAgentCaseInInfo(composeHasLoading(mRootView), object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                showCaseInSuccessDialog()
                mRootView.setCaseInSuccess()
            }

            override fun onFail(code: String?) {
            }
        }, caseInq)
    }

    fun showCaseInSuccessDialog() {
        // The dialog is attached to the top activity, while its strings come from the view's
        // activity.
        val mAct: Activity = AppManager.getAppManager().topActivity
        val jumpDialog = JumpDialog(mAct)
        jumpDialog.setTtitle(mRootView.hActivity.getString(R.string.common_check_reason))
        jumpDialog.setContent(String.format(mRootView.hActivity.getString(R.string.pay_usdt_success_info),
                TimesUtils.getYMDTime(mLiveConfigIncomep?.usdt?.realPayTime ?: 0L)))
        jumpDialog.setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
        jumpDialog.show()
        // The status is set only after show() has been called.
        jumpDialog.setStatus(1)
    }

    @Subscriber(tag = "refresh_binderc")
    fun refreshBindErc(refresh: Boolean) {
        // Only a true value reloads the binding info.
        if (refresh) {
            getBindCard()
        }
    }
}
