/*
 * Drives a screen for binding a bank card to the VN:VND account and withdrawing to it, passing
 * data from the model and pay services into the view. Bound-card data comes either from the bundle
 * given to init or from getBindBankInfo, and both paths end in initBankInfo, which picks the
 * unbound or bound view. A withdrawal starts in pay and waits for the password service to call
 * back before getCaseInInfo sends the request and, on success, shows a dialog. The income shown
 * with the card is held in liveIncomeResponse, which init sets and "balance" events replace. Bank
 * choices load in two steps, countries first, then the VN bank list.
 */
package com.pelvitec.movie.pay.mvp.presenter

import android.os.Bundle
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.bean.BankInfop
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop
import com.pelvitec.movie.commonservice.pay.bean.req.CaseInq
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.BankCountry
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq
import org.simple.eventbus.Subscriber

@FragmentScope
class BindVNBankPresenter
constructor(model: BindVNBankContract.Model, rootView: BindVNBankContract.View) :
    HLWBasePresenter<BindVNBankContract.Model, BindVNBankContract.View>(model, rootView) {

    // Looked up by router path on first use; the cast throws at that first access if the lookup
    // gives null or another type.
    val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }
    private val mPayModelService: PayModelService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService
    }
    // Card info from the bundle; only init writes it, so results from getBindBankInfo do not
    // update it.
    private var bankInfo: BindBankAlipayInfop? = null

    // Stays null if the bundle had no "balance" entry and no balance event has arrived yet.
    private var liveIncomeResponse: LiveConfigIncomep? = null


    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        liveIncomeResponse = dataBundle?.getParcelable<LiveConfigIncomep>("balance")
        bankInfo = dataBundle?.getParcelable<BindBankAlipayInfop>("wallet_bank_info")
        initBankInfo(bankInfo)
    }


    // Null input does nothing. An empty card map shows the unbound state; otherwise only the
    // "VN:VND" entry counts, so a map whose single entry is under another key shows neither state.
    // Income is pushed to the view only after a bound card is shown, and only if it is non-null.
    private fun initBankInfo(bank: BindBankAlipayInfop?) {
        bank?.let {
            var bankMap = bank.getBankcardMap()
            if (bankMap.isEmpty()) {
                mRootView.showUnBindBank()
            } else {
                var bindBankAlipayInfop = bank.getBankcardMap()["VN:VND"]
                bindBankAlipayInfop?.let {
                    mRootView.showBindBank(bindBankAlipayInfop)
                    liveIncomeResponse?.let {
                        mRootView.setBindInfo(it)
                    }
                }
            }
        }
    }

    /**
     * 获取绑定银行卡信息
     *
     */
    fun getBindBankInfo() {
        // Asks for the card info of the channel's current coin type behind a loading indicator;
        // success goes through initBankInfo.
        mModel.getBindBankInfo(ChannelInfoMgr.getInstance().coinType)
            .compose(composeHasLoading(mApplication, mRootView))
            .subscribe(object : ResultHandleSubscriber<BindBankAlipayInfop>(mApplication) {
                override fun onSuccessHandler(bindBankAlipayInfop: BindBankAlipayInfop) {
                    initBankInfo(bindBankAlipayInfop)
                }

                override fun onErrorHandlerCode(code: String) {
                    super.onErrorHandlerCode(code)
                    // The base handling runs first, then the view switches to its error state.
                    mRootView.showErrorView()
                }
            })
    }

    /**
     * 给用户绑定银行卡
     * @param bindBankInfo 银行卡信息
     */
    fun setBindBankInfo(bindBankInfo: BindBankInfoq) {
        mModel.bindBankcards(bindBankInfo).compose(composeHasLoading(mApplication, mRootView))
            .subscribe(object : ResultHandleSubscriber<Any>(mApplication) {
                // Only success is handled here; failures get only what the base subscriber does.
                override fun onSuccessHandler(o: Any) {
                    mRootView.bindSuccess()
                }
            })
    }


    /**
     * 验证支付密码后向越南银行卡打款
     * @param money      提现金额
     * @param name       提现人姓名
     * @param account    银行卡账号
     */
    fun pay(money: String, name: String, account: String) {

        // Nothing is sent here; the withdrawal runs only when the password service calls pay() on
        // this listener.
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                getCaseInInfo(money, name, account)
            }
        })

    }

    /**
     * 打款
     * @param money      提现金额
     * @param name       提现人姓名
     * @param account    银行卡账号
     */
    fun getCaseInInfo(money: String, name: String, account: String) {
        var mCaseInInfPara = CaseInq()
        // The entered text is converted by MoneyUtils.getRealMoney before it is sent; the fixed
        // "bankcard" way and "VN" country tie the request to VN bank cards.
        mCaseInInfPara.setWithdrawAmount(MoneyUtils.getRealMoney(money)) //提现金额
        mCaseInInfPara.setWithdrawFullname(name)//提现人姓名
        mCaseInInfPara.setWithdrawAccount(account)//银行卡账号
        mCaseInInfPara.setWithdrawWay("bankcard")
        mCaseInInfPara.setCurrencyCode(ChannelInfoMgr.getInstance().coinType)
        mCaseInInfPara.setCountry("VN")
        mPayModelService.getAgentCaseInInfo(
            composeHasLoading(mRootView), object : NetModelCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // The view is updated before the dialog opens.
                    mRootView.setCaseInSuccess()
                    showSuccessDialog()
                }

                override fun onFail(code: String?) {}
            }, mCaseInInfPara
        )
    }

    /**
     * 展示成功弹窗
     */
    fun showSuccessDialog() {
        // Built on the view's activity at each call, so the view must still be attached.
        var jumpDialog = JumpDialog(mRootView.hActivity)
        jumpDialog.setTtitle(mRootView.hActivity.getString(R.string.common_tips))
        jumpDialog.setGravLeft(true)
        jumpDialog.setContent(mRootView.hActivity.getString(R.string.pay_withdraw_success_tips))
        jumpDialog.setOneBtnText(mRootView.hActivity.getString(R.string.dialog_sure))
        jumpDialog.setStatus(1)
        jumpDialog.show()
    }

    /**
     * 刷新信息
     */
    @Subscriber(tag = "balance")
    fun refreshBalance(liveIncomeRespons: LiveConfigIncomep?) {
        liveIncomeResponse = liveIncomeRespons
        // The field is set before showing, so later initBankInfo calls use this newer value; a
        // null payload throws here after the field is already null.
        mRootView.setBindInfo(liveIncomeRespons!!)
    }

    /**
     * 获取所有国家列表
     */
    fun allBankCountry() {
        // Runs without an indicator; the country list itself is not passed on, its success only
        // starts the VN bank list load.
        mModel.allBankCountry().compose(composeNoLoading()).subscribe(object : ResultHandleSubscriber<List<BankCountry>>(mApplication) {
            override fun onSuccessHandler(o: List<BankCountry>) {
                allBankListByCountry()
            }
        })
    }


    /**
     * 获取支持银行列表
     */
    fun allBankListByCountry() {
        mModel.allBankListByCountry("VN")
            .compose(composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<List<BankInfop>>(mApplication) {
                override fun onSuccessHandler(bankListp: List<BankInfop>) {
                    // An empty list leaves whatever the view already shows.
                    if (bankListp.isNotEmpty()) {
                        mRootView.setData(bankListp)
                    }
                }
            })
    }

}
