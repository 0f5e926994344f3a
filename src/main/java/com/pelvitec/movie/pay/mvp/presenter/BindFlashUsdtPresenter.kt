/*
 * Presenter for a screen that binds a USDT wallet address and requests a "usdt_flash" withdrawal.
 * init reads the balance config and the first bind info from the bundle, and showBankInfo sends
 * the bound state, rate and config to the view. bindErc20 submits an address, reloads the bind
 * info through getBindCard and posts the "refresh_binderc" event. A withdrawal runs pay, then the
 * password step, then payment's amount check, then getAgentCaseInInfo. mLiveConfigIncomep is set
 * only in init and read by later calls, so init must run first.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.os.Bundle
import android.text.TextUtils

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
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
import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class BindFlashUsdtPresenter(model: BindFlashUsdtContract.Model, rootView: BindFlashUsdtContract.View) :
    HLWBasePresenter<BindFlashUsdtContract.Model, BindFlashUsdtContract.View>(model, rootView) {

    /**
     * Both services are looked up by route string on first use and cast, so a wrong route fails
     * with a cast error only at that first call.
     */
    private val mPayModelService: PayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }

    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }
    /**
     * Null when the bundle has no "balance" entry. In that case setLiveConfig is skipped and
     * payment treats the base as 0, so it accepts any amount.
     */
    private var mLiveConfigIncomep: LiveConfigIncomep? = null

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        mLiveConfigIncomep = dataBundle?.getParcelable("balance")
        mRootView.initWalletTips(mLiveConfigIncomep?.usdtFlash?.helpDoc)
        // A missing "wallet_bank_info" gives null here, which showBankInfo renders as unbound with
        // a rate of 0.0.
        showBankInfo(dataBundle?.getParcelable("wallet_bank_info"))
    }

    fun getBindCard() {
        mPayModelService.getBindCard(
            composeHasLoading(mRootView),
            object : NetModelCallback<BindBankAlipayInfop> {
                override fun onSuccess(data: BindBankAlipayInfop?) {
                    showBankInfo(data)
                }

                override fun onFail(code: String?) {
                    mRootView.showErrorView()
                }

            })
    }

    /**
     * The address counts as bound only when erc20 is non-empty. A null data or a null usdtRate
     * ends as a rate of 0.0. The config is pushed only if init stored one, together with that
     * bound flag.
     */
    private fun showBankInfo(data: BindBankAlipayInfop?) {
        if (!TextUtils.isEmpty(data?.erc20)) {
            mRootView.showBindErc(data?.erc20)
        } else {
            mRootView.showUnBindErc()
        }

        if (data?.usdtRate == 0.0) {
            mRootView.setUsdtRate(0.0)
        } else {
            mRootView.setUsdtRate(data?.usdtRate ?: 0.0)
        }
        mLiveConfigIncomep?.let {
            mRootView.setLiveConfig(it, !TextUtils.isEmpty(data?.erc20))
        }
    }

    fun bindErc20(text: String) {
        // Only addresses starting with "T" are accepted
        if (!text.startsWith("T")) {
            mRootView.showMessage(mRootView.hActivity.getString(R.string.pay_input_erc20_tips))
            return
        }
        // The address is sent as the last argument. On success the view shows it at once, then
        // getBindCard replaces it with the server's copy. The event posted with true is skipped by
        // refreshBindErc.
        mPayModelService.bindErc20(composeHasLoading(mRootView),
            object : NetModelCallback<Boolean> {
                override fun onSuccess(data: Boolean?) {
                    mRootView.showMessage(mRootView.hActivity.getString(R.string.success_bind_usdt))
                    mRootView.showBindErc(text)
                    getBindCard()
                    EventBus.getDefault().post(true, "refresh_binderc")
                }

                override fun onFail(code: String?) {

                }

            }, text)
    }


    /**
     * payment is never called directly here. It runs only when the password service calls back the
     * listener's pay.
     */
    fun pay(moneyStr: String?) {
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                payment(moneyStr)
            }
        })

    }


    fun payment(moneyStr: String?) {
        val money = MoneyUtils.getRealMoney(moneyStr)
        // When a base is set, the amount must be a whole multiple of realCardinalNumber: with 50, an
        // amount of 150 goes on to the request and 120 shows the tips message with 50 filled in.
        if ((mLiveConfigIncomep?.usdtFlash?.realCardinalNumber ?: 0).let { it == 0 || money % it == 0 }) {
            getAgentCaseInInfo(money)
        } else {
            // The tips string is formatted with the base, or with 0 when no config is stored.
            mRootView.showMessage(
                String.format(
                    mRootView.hActivity.getString(R.string.pay_withdraw_money_tips),
                    mLiveConfigIncomep?.usdtFlash?.realCardinalNumber ?: 0
                )
            )
        }
    }

    /**
     * Builds the request from the fixed "usdt_flash" way, the checked amount and the channel's
     * coinType. On success the dialog opens before the view is told the request succeeded.
     */
    private fun getAgentCaseInInfo(money: Int) {
        val inq = CaseInq().apply {
            withdrawWay = "usdt_flash"
            withdrawAmount = money
            currencyCode = ChannelInfoMgr.getInstance().coinType
        }
        mPayModelService.getAgentCaseInInfo(
            composeHasLoading(mRootView),
            object : NetModelCallback<Any> {
                override fun onSuccess(data: Any?) {
                    showSuccessDialog()
                    mRootView.setCaseInSuccess()
                }

                override fun onFail(code: String?) {
                }

            }, inq
        )
    }

    /**
     * Opens a one-button JumpDialog on the view's activity with left-aligned withdrawal success
     * text.
     */
    fun showSuccessDialog() {
        JumpDialog(mRootView.hActivity).apply {
            setTtitle(mRootView.hActivity.getString(R.string.common_tips))
            setGravLeft(true)
            setContent(mRootView.hActivity.getString(R.string.pay_withdraw_success_tips))
            setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
            setStatus(1)
            show()
        }
    }

    /**
     * Only a false value triggers a re-fetch of the bind info. A true value, as bindErc20 posts,
     * does nothing here.
     */
    @Subscriber(tag = "refresh_binderc")
    fun refreshBindErc(refresh: Boolean) {
        if (!refresh) {
            getBindCard()
        }
    }

}
