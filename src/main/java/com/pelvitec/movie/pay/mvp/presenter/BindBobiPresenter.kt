/*
 * Drives a screen that either shows a bound or an unbound state for "bobi" and then submits a
 * "bobipay" case request. init reads a LiveConfigIncomep and a BindBankAlipayInfop from the bundle
 * and draws the view through showBankInfo. After bindBobi succeeds, getBindCard refetches the
 * binding and redraws through the same method. pay waits for the password service's callback, then
 * payment checks the amount against perCardinalNumberDollar and getAgentCaseInInfo submits it. All
 * of these steps read the two cached fields, mLiveConfigIncomep and mBankAlipayInfo.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.os.Bundle

import com.common.use.util.StringUtils
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.model.HModel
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
import com.pelvitec.movie.pay.mvp.contract.BindBobiContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig

@FragmentScope
class BindBobiPresenter (model: HModel, rootView: BindBobiContract.View) :
        HLWBasePresenter<HModel, BindBobiContract.View>(model, rootView) {

    /**
     * Looked up by route path through ARouterUtils on first use and cast to PayPwService.
     */
    private val payPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }

    private val mPayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }

    /**
     * Set only in init, from bundle key "balance"; while it is null, showBankInfo draws neither
     * state and payment uses a base of 0.
     */
    private var mLiveConfigIncomep: LiveConfigIncomep? = null

    /**
     * Starts from bundle key "wallet_bank_info" and is replaced by each successful getBindCard.
     */
    private var mBankAlipayInfo: BindBankAlipayInfop? = null

    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        // Must be assigned before showBankInfo runs, because both of its branches read bobipay
        // from this field.
        mLiveConfigIncomep = dataBundle?.getParcelable<LiveConfigIncomep>("balance")
        mRootView.initWalletTips(mLiveConfigIncomep?.usdt?.helpDoc)
        mBankAlipayInfo = dataBundle?.getParcelable<BindBankAlipayInfop>("wallet_bank_info")
        showBankInfo(mBankAlipayInfo)
    }

    private fun getBindCard() {
        // The loading state comes from composeHasLoading; on failure the view switches to its
        // error view and the cached info is left unchanged.
        mPayModelService.getBindCard(composeHasLoading(mRootView), object: NetModelCallback<BindBankAlipayInfop> {
            override fun onSuccess(data: BindBankAlipayInfop?) {
                mBankAlipayInfo = data
                showBankInfo(mBankAlipayInfo)
            }

            override fun onFail(code: String?) {
                mRootView.showErrorView()
            }
        })
    }

    /**
     * A null data or an empty bobi value selects the unbound branch. The bound branch also pushes
     * the whole config through setLiveConfig, and it reads the download URL from the field, which
     * both callers pass in as data.
     */
    private fun showBankInfo(data: BindBankAlipayInfop?) {
        if (StringUtils.isNotEmpty(data?.bobi)) {
            mLiveConfigIncomep?.bobipay?.let {
                mRootView.showBindBobi(
                    data?.bobi, it,
                    getPayFree(it),
                    mBankAlipayInfo?.bobiDownUrl ?: ""
                )
            }
            mLiveConfigIncomep?.let {
                mRootView.setLiveConfig(it)
            }
        } else {
            mLiveConfigIncomep?.bobipay?.let {
                mRootView.showUnBindBobi(
                    it, getPayFree(it),
                    data?.bobiDownUrl ?: ""
                )
            }
        }
    }

    /**
     * Null config or a rate of exactly 0f gives the free text; a rate of 1.5f formats
     * pay_withdraw_cost with "1.5%".
     */
    private fun getPayFree(payConfig: PayConfig?) : String {
        return if (payConfig == null) {
            mRootView.hActivity.getString(R.string.pay_bobi_free)
        } else {
            if (payConfig.perTaxRate == 0f) {
                mRootView.hActivity.getString(R.string.pay_bobi_free)
            } else {
                String.format(mRootView.hActivity.getString(R.string.pay_withdraw_cost), payConfig.perTaxRate.toString() + "%")
            }
        }
    }

    fun bindBobi(text: String) {
        // Success shows a message and refetches, so the view can switch to the bound state;
        // failure does nothing here.
        mPayModelService.bindBobi(composeHasLoading(mRootView), text, object: NetModelCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                mRootView.showMessage(mRootView.hActivity.getString(R.string.pay_bobi_bind_success))
                getBindCard()
            }

            override fun onFail(code: String?) {
            }
        })
    }

    fun pay(moneyStr: String?) {
        // payment runs only when payPwService invokes the listener's pay().
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                payment(moneyStr)
            }
        })
    }

    fun payment(moneyStr: String?) {
        val money = MoneyUtils.getRealMoney(moneyStr)
        // With no config the base falls back to 0, which skips the multiple check below.
        val perCardinal = mLiveConfigIncomep?.bobipay?.perCardinalNumberDollar ?: 0
        // When a base is set, the amount must be a whole multiple of perCardinalNumberDollar. With a
        // base of 50, 100 is submitted, while 120 shows the tip naming 50.
        if (perCardinal == 0 || money % perCardinal == 0) {
            getAgentCaseInInfo(money)
            return
        } else {
            mRootView.showMessage(
                String.format(
                    mRootView.hActivity.getString(R.string.pay_withdraw_money_tips),
                    mLiveConfigIncomep?.bobipay?.perCardinalNumberDollar ?: 0
                )
            )
        }
    }

    /**
     * The amount arrives already converted by MoneyUtils.getRealMoney; the currency code comes
     * from ChannelInfoMgr at call time.
     */
    private fun getAgentCaseInInfo(money: Int) {
        val inq = CaseInq()
        inq.withdrawWay = "bobipay"
        inq.withdrawAmount = money
        inq.currencyCode = ChannelInfoMgr.getInstance().coinType
        mPayModelService.getAgentCaseInInfo(composeHasLoading(mRootView), object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                // The dialog is shown before the view is told about the success; failure has no
                // handling here.
                showCaseInSuccessDialog()
                mRootView.setCaseInSuccess()
            }

            override fun onFail(code: String?) {
            }

        }, inq)
    }

    fun showCaseInSuccessDialog() {
        // The dialog attaches to AppManager's top activity, but its texts still come from
        // mRootView.hActivity; setStatus is called after show.
        val topActivity = AppManager.getAppManager().getTopActivity()
        val dialog = JumpDialog(topActivity!!)
        dialog.setTtitle(mRootView.hActivity.getString(R.string.common_check_reason))
        dialog.setContent(mRootView.hActivity.getString(R.string.pay_withdraw_success_tips))
        dialog.setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
        dialog.show()
        dialog.setStatus(1)
    }
}
