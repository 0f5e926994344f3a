/*
 * Drives a purchase screen that sells either a VIP plan (type 1) or wallet credit (type 4), chosen
 * by the view's getType. After init resolves the routed services, each mode runs the same chain:
 * fetch the external eepay balance, then its goods list, then the payment channels, and finally
 * set the buy button from whether getPayment yields any channel for the selected price.
 * showPayment opens the payment popup with this presenter as its PaymentListListener; those
 * callbacks lead to Alipay, an in-app web page, a success dialog, or a stored order that
 * showPayResultDialog polls through a TimerHandler. The fields paymentTypep, mVipInfop,
 * walletPayp, selectId and vipGiveAwayDays are filled by network callbacks and read later when
 * prices and channels are computed.
 */
package com.pelvitec.movie.pay.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.os.Bundle
import android.text.TextUtils
import com.common.use.util.StringUtils
import com.common.use.util.TimerHandler
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.PermissionUtil
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.DelayDataHelper
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.ModelCallback
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.service.SocketService
import com.pelvitec.movie.commonservice.pay.bean.rep.ExternalPayResult
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp
import com.pelvitec.movie.commonservice.pay.bean.rep.PaymentResultp
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletPayp
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp
import com.pelvitec.movie.commonservice.pay.bean.req.ExternalPayParams
import com.pelvitec.movie.commonservice.pay.bean.req.PaymentTypeq
import com.pelvitec.movie.commonservice.pay.listener.PaymentListListener
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep
import com.pelvitec.movie.commonservice.user.service.DedicatedServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract
import com.pelvitec.movie.pay.mvp.utils.AlipayUtils
import com.pelvitec.movie.pay.mvp.utils.PayUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.math.BigDecimal

/**
 * One instance per activity; it implements PaymentListListener so the payment popup can report
 * which payment route the user picked.
 */
@ActivityScope
class SVipBuyPresenter(model: SVipBuyContract.Model, rootView: SVipBuyContract.View) :
    HLWBasePresenter<SVipBuyContract.Model, SVipBuyContract.View>(model, rootView),
    PaymentListListener {

    /**
     * This and the other lateinit services are assigned only in init, so no other method may run
     * before init, or the property access throws.
     */
    private lateinit var mDedicatedServiceBizService: DedicatedServiceBizService

    private lateinit var mPayModelService: PayModelService
    /**
     * Created in initData; the calls that use it with ?. fall back to 0 or null before then.
     */
    internal var payUtils: PayUtils? = null
    private lateinit var mPopupWindowService: PopupWindowService

    private lateinit var mWalletModelService: WalletModelService

    /**
     * Last wallet goods response, kept so getPaymentTypes can build the wallet list once the
     * channels arrive.
     */
    internal var walletPayp: WalletPayp? = null

    /**
     * The first plan of the last VIP list, with the list-level isHasFirstPay copied onto it.
     */
    var mVipInfop: VIPInfop? = null
    /**
     * Channel data filtered through payUtils.getPaymentType; while null, getPayment returns an
     * empty list, getCurrentRate returns 1 and getCoinName returns "".
     */
    private var paymentTypep: PaymentTypep? = null
    /**
     * Read from the "is_activity" bundle key and passed to showBack.
     */
    var isActivity = false
        private set
    /**
     * Set by otherPay; showPayResultDialog reads its businessOrderId to start polling.
     */
    private var myPaymentResult: PayResultp? = null

    // vip:1, 钱包:4
    private var type = 0

    var miniMoney = 0
        private set // 钱包最小充值金额
    /**
     * Wallet-mode value taken from the goods response and handed to payUtils.getWalletPrice.
     */
    internal var priceInterval = ""

    /**
     * Shown instead of the payment popup when no session is logged in; the right button goes to
     * login, while the left button still opens the same payment popup that showPayment opens.
     */
    private fun showLoginDialog(price: Int, name: String, id: Int) {
        mLoginDialog = LoginDialog(mRootView.getHActivity()).apply {
            show()
            setText(mRootView.getHActivity().getString(R.string.pay_rights_login_tips))
            setLeftText(mRootView.getHActivity().getString(R.string.pay_continue))
            setRightOnClickListener { StartActivityUtils.login() }
            setLeftOnClickListener {
                mPopupWindowService!!.paymentView(
                    mRootView.getHActivity(),
                    getPayment(price),
                    price,
                    paymentTypep?.getPayChannels(),
                    id,
                    name,
                    payType,
                    paymentTypep?.getCancelDepositOrderSeconds() ?: 0,
                    agentPayDelayTime,
                    currencyCode,
                    this@SVipBuyPresenter
                )
            }
        }
    }

    /**
     * At most one polling timer is kept; buyResult cancels the old one before it replaces it.
     */
    private var mTimerHandler: TimerHandler? = null

    /**
     * Captured once in initData and not refreshed, so refreshSuccessData uses the state from
     * screen start.
     */
    private var isSocketLogin = false
    private var mLoginDialog: LoginDialog? = null

    /**
     * Resolved through the router on first access, which is the call in initData.
     */
    val socketService: SocketService by lazy {
        ARouterUtils.convertServiceForUri("/chat/service/SocketServiceImpl") as SocketService
    }

    // vip:2, 钱包:3
    private var payType = 2

    /**
     * Delay taken from the channel response (0 when payUtils is null) and passed on to the payment
     * popup.
     */
    var agentPayDelayTime = 0

    /**
     * Goods id of the current default selection, set from the first VIP plan or the first wallet
     * item.
     */
    internal var selectId = 0
    private var currencyCode = "CNY" // 点数币种
    /**
     * In VIP mode this is the first plan's gift days; in wallet mode setWalletPrice recomputes it;
     * either way it is passed to setPaymentData and can add the marquee tip.
     */
    var vipGiveAwayDays = 0

    /**
     * Address opened by requestExternalPayUrl.
     */
    var eepayUrl = ""
    /**
     * Stays -1.0 until a balance response holds an eepay entry.
     */
    var eeBalance = -1.0

    /**
     * Services must be resolved before initData, because initData starts the request chain that
     * calls mPayModelService.
     */
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)

        // 实例化代理模块
        mPayModelService = ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService // 支付

        mPopupWindowService =
            ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService // 弹窗

        mDedicatedServiceBizService =
            ARouterUtils.convertServiceForUri("/user/DedicatedServiceModelServiceImpl") as DedicatedServiceBizService // 人工客服

        mWalletModelService =
            ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService // 钱包

        // A missing bundle counts as false.
        isActivity = dataBundle?.getBoolean("is_activity", false) ?: false
        // Replaces the "CNY" default with the channel's coin type before any channel request is
        // sent.
        currencyCode = ChannelInfoMgr.getInstance().coinType
        initData()
    }

    /**
     * Rereads the view type and creates a new PayUtils on each call.
     */
    fun initData() {
        isSocketLogin = socketService.isSocketLogin()
        type = mRootView.getType()
        mRootView.setTitle()
        mRootView.showBack(isActivity!!)
        payUtils = PayUtils(mRootView.getHActivity())
        // Without initialized user data no request is made and only the error view shows.
        if (SystemConfigMrg.isUserDataInit()) {
            initView()
        } else {
            mRootView.showErrorView()
        }
    }

    /**
     * Maps the screen type to the payType sent with the channel request; a type other than 1 or 4
     * starts nothing and keeps the current payType.
     */
    fun initView() {
        when (type) {
            1 -> {
                payType = 2
                showVip()
            }
            4 -> {
                payType = 3
                showWallet()
            }
        }
    }

    private fun showVip() {
        mRootView.showVipView()
        requestVipData()
    }

    private fun showWallet() {
        mRootView.showWalletView()
        requestWalletData()
    }

    /**
     * With a changed language it opens the charge record screen directly; otherwise it shows the
     * record popup, whose callback fetches the eepay address.
     */
    fun rightBtnShow() {
        if (RunEnv.getInstance().hasChangeLanguage()) {
            StartActivityUtils.payChargeRecord()
        } else {
            mPopupWindowService.recordListView(
                mRootView.getHActivity(),
                ChannelInfoMgr.getChannelInfo().openEEPay()
            ) {
                requestExternalPayUrl()
            }
        }
    }

    /**
     * requestType 1 asks for balances; every shown path ends in callback.onNext, so a failed or
     * empty balance lookup does not block the goods request.
     */
    private fun requestExternalPayBalance(callback: ModelCallback) {
        val externalPayParams =
            ExternalPayParams()
        externalPayParams.requestType = 1
        externalPayParams.externalPayTypes = "eepay"
        mPayModelService.getExternalPayInfo(
            composeNoLoading(),
            externalPayParams,
            object : NetModelCallback<List<ExternalPayResult>> {
                override fun onSuccess(model: List<ExternalPayResult>?) {
                    if (!model.isNullOrEmpty()) {
                        for (externalPayResult in model) {
                            // Entries that are null or not "eepay" are skipped; if several match,
                            // the last one wins in both eeBalance and the stored balance.
                            if (externalPayResult != null && externalPayResult.externalPayType.equals(
                                    "eepay"
                                )
                            ) {
                                eeBalance = externalPayResult.balance
                                MoneyDataHelper.putEEPayBalance(eeBalance)
                            }
                        }
                        callback.onNext()
                    } else {
                        callback.onNext()
                    }
                }

                override fun onFail(errCode: String) {
                    callback.onNext()
                }

                override fun onFail(errCode: String, errMsg: String) {
                    super.onFail(errCode, errMsg)
                    callback.onNext()
                }
            })
    }

    /**
     * requestType 2 asks for the eepay address, which is read from each matching entry's value.
     */
    private fun requestExternalPayUrl() {
        val externalPayParams =
            ExternalPayParams()
        externalPayParams.requestType = 2
        externalPayParams.externalPayTypes = "eepay"
        mRootView.showDialogLoading()
        mPayModelService.getExternalPayInfo(
            composeNoLoading(),
            externalPayParams,
            object : NetModelCallback<List<ExternalPayResult>> {
                override fun onSuccess(model: List<ExternalPayResult>?) {
                    mRootView.hiddenDialogLoading()
                    // A null list shows a toast, while an empty list only hides the loading dialog
                    // and opens nothing.
                    if (model != null) {
                        for (externalPayResult in model) {
                            // Each matching entry opens its own page, so two eepay entries would
                            // open two pages.
                            if (externalPayResult.externalPayType.equals("eepay")) {
                                eepayUrl = externalPayResult.value
                                StartActivityUtils.openOutWeb(
                                    mRootView.getHActivity(),
                                    eepayUrl
                                )
                            }
                        }
                    } else {
                        ToastUtils.showShort(mRootView.getHActivity().getString(R.string.pay_eepay_account))
                    }
                }

                override fun onFail(errCode: String) {
                    mRootView.hiddenDialogLoading()
                    // The error code itself is shown as the toast text.
                    ToastUtils.showShort(errCode)
                }

                override fun onFail(errCode: String, errMsg: String) {
                    super.onFail(errCode, errMsg)
                    mRootView.hiddenDialogLoading()
                }
            })
    }

    // 获取Vip列表
    private fun requestVipData() {
        mRootView.showLoadingView()
        requestExternalPayBalance(object : ModelCallback {
            override fun onNext() {
                mPayModelService.getVipInfo(
                    composeNoLoading(),
                    object : NetModelCallback<VIPListInfop> {
                        override fun onSuccess(
                            model: VIPListInfop?
                        ) {
                            // With no plans the price is reset to zero and channels are never
                            // fetched, so the buy button state is left unchanged.
                            if (model == null || model.vipDTOList.isNullOrEmpty()) {
                                mRootView.hiddenLoading()
                                mRootView.setDefualtPrice(0, 0, false)
                                return
                            }
                            // Gift days come from the first plan only, whichever plan the user
                            // selects later.
                            vipGiveAwayDays = model.vipDTOList[0].vipGiveAwayDays
                            val marqueeList: MutableList<String> = ArrayList()
                            // The marquee gets at most two lines: the rebate text and the gift
                            // tip.
                            if (model.rebateConfDTO != null && !TextUtils.isEmpty(model.rebateConfDTO.content)) {
                                marqueeList.add(
                                    StringUtils.emptyString(model.rebateConfDTO.content)
                                )
                            }
                            if (vipGiveAwayDays > 0) {
                                marqueeList.add(mRootView.getHActivity().getString(R.string.pay_marquee_tips))
                            }
                            if (marqueeList.size > 0) {
                                mRootView.showVipMarquee(marqueeList)
                            } else {
                                mRootView.hiddenVipMarquee()
                            }
                            // The first plan becomes the default selection; its id becomes
                            // selectId and its buyPrice is the price passed to getPaymentTypes.
                            val vipInfop = model.vipDTOList[0]
                            vipInfop.isHasFirstPay = model.isHasFirstPay
                            mVipInfop = vipInfop
                            selectId = vipInfop.id
                            mRootView.setVipData(payUtils?.getHandleVipListInfo(model))
                            getPaymentTypes(vipInfop.buyPrice)
                            mRootView.setDefualtInfo(
                                vipInfop.buyPrice,
                                selectId,
                                vipInfop.name
                            )
                        }

                        // The error view is shown and the displayed price is reset to zero.
                        override fun onFail(errCode: String) {
                            mRootView.showErrorView()
                            mRootView.setDefualtPrice(0, 0, false)
                        }
                    })
            }
        })
    }

    // 获取钱包数据
    private fun requestWalletData() {
        mRootView.showLoadingView()
        requestExternalPayBalance(object : ModelCallback {
            override fun onNext() {
                mPayModelService.queryWalletGoodsList(
                    composeNoLoading(),
                    object : NetModelCallback<WalletPayp> {
                        override fun onSuccess(model: WalletPayp?) {
                            if (model != null) {
                                // The response's vipGiveAwayDays value is stored as priceInterval,
                                // and any non-empty value shows the wallet marquee.
                                priceInterval = model.vipGiveAwayDays
                                if (!TextUtils.isEmpty(priceInterval)) {
                                    mRootView.showWalletMarquee()
                                }
                                walletPayp = model
                                val walletGoodsList = model.prices
                                if (walletGoodsList != null && walletGoodsList.size > 0) {
                                    // Divides the first price by 100 with integer division, e.g.
                                    // 5000 becomes 50; with an empty list vipGiveAwayDays keeps
                                    // its old value.
                                    setWalletPrice(walletGoodsList[0] / 100)
                                }
                                // The wallet branch of getPaymentTypes ignores its price argument
                                // and prices the first goods item itself, so 0 is passed.
                                getPaymentTypes(0)
                            } else {
                                mRootView.hiddenLoading()
                                mRootView.setWalletPayList(mutableListOf())
                                mRootView.setDefualtPrice(0, 0, false)
                            }
                        }

                        override fun onFail(errCode: String) {
                            mRootView.showErrorView()
                            mRootView.setDefualtPrice(0, 0, false)
                        }
                    }
                )
            }
        })
    }

    // 业务获取支付通道
    internal fun getPaymentTypes(price: Int) {
        // Sends the current currency and payType (2 for VIP, 3 for wallet); price is only used by
        // the VIP branch to decide the button state.
        val paymentTypeq =
            PaymentTypeq()
        paymentTypeq.currencyCode = currencyCode
        paymentTypeq.type = payType
        mPayModelService.getPaymentTypes(
            composeNoLoading(),
            object : NetModelCallback<PaymentTypep> {
                override fun onSuccess(model: PaymentTypep?) {
                    mRootView.hiddenLoading()
                    agentPayDelayTime = payUtils?.getAgentDelayTime(model) ?: 0
                    paymentTypep = payUtils?.getPaymentType(model)
                    // The wallet branch rebuilds the goods list from walletPayp and stores the
                    // returned wallet value, or 0 when the model is null.
                    if (isWalletPay()) {
                        handleWalletGoodsList(walletPayp, paymentTypep)
                        MoneyDataHelper.saveMoneyInfo(model?.wallet ?: 0)
                    } else {
                        if (null != mVipInfop) {
                            mRootView.setDefualtPrice(
                                mVipInfop!!.buyPrice,
                                mVipInfop!!.giveAwayQuantity,
                                mVipInfop!!.isHasFirstPay,
                                mVipInfop!!.isVipAndHalfYearSvip
                            )
                        }
                        mRootView.setEnableBtn(isSelectPayment(getPayment(price)))
                    }
                }

                // The error view is shown and the buy button is disabled.
                override fun onFail(errCode: String) {
                    mRootView.showErrorView()
                    mRootView.setEnableBtn(false)
                }
            },
            paymentTypeq
        )
    }

    // 处理钱包赠送
    fun handleWalletGoodsList(
        walletPayp: WalletPayp?,
        paymentTypep: PaymentTypep?
    ) {
        // The minimum top-up applies only when no first payment was made and the limit is
        // positive; otherwise miniMoney keeps its previous value, 0 at start.
        if (walletPayp != null && !walletPayp.isHasFirstPay && walletPayp.firstMinLimit > 0) {
            miniMoney = walletPayp.firstMinLimit
            mRootView.setMiniMoney(miniMoney)
        }
        val walletPayBeanList = payUtils?.handleWalletPayData(walletPayp, paymentTypep)
        if (walletPayBeanList != null && walletPayBeanList.size > 0) {
            // The first item is preselected, and its price drives the default price, info and
            // button state.
            val walletPayNewp = walletPayBeanList[0]
            walletPayBeanList[0].isSelect = true
            selectId = walletPayNewp.goodsId
            mRootView.setWalletPayList(walletPayBeanList)
            mRootView.setDefualtPrice(
                walletPayNewp.prices!!, walletPayNewp.giftCounts, walletPayNewp.isHasFirstPay
            )
            mRootView.setDefualtInfo(
                walletPayNewp.prices!!.toInt(),
                selectId,
                walletPayNewp.goodsName
            )

            mRootView.setEnableBtn(isSelectPayment(getPayment(walletPayNewp.prices!!)))
        } else {
            mRootView.setWalletPayList(mutableListOf())
            mRootView.setDefualtPrice(0, 0, false)
            mRootView.setEnableBtn(false)
        }
    }

    // 判断能否支付
    fun setEnableBtn(price: Int) {
        mRootView.setEnableBtn(isSelectPayment(getPayment(price)))
    }

    // 点数支付点击
    private fun jcPayOnClick(money: Int, id: Int) {
        DelayDataHelper.saveAgentPayTime(System.currentTimeMillis()) // 记录支付点击的时间
        val bundle = Bundle()
        bundle.putInt("type", 3)
        bundle.putString("alias", StringUtils.emptyString(ChannelInfoMgr.getChannelInfo().agentPayAppletAlias))
        bundle.putInt("price", money)
        bundle.putInt("goods_id", id)
        // buy_num is sent only in wallet mode, where it equals the price.
        if (isWalletPay()) {
            bundle.putInt("buy_num", money)
        }
        // Navigates from the app's top activity, not from the view's activity, and requests the
        // small-web permission set.
        Utils.navigation(
            AppManager.getAppManager().topActivity,
            "/smallweb/SmallWebActivity",
            bundle,
            *PermissionUtil.SMALL_PERMISSION
        )
    }

    fun isVip(): Boolean {
        return type == 1
    }

    fun isWalletPay(): Boolean {
        return type == 4
    }

    // 判读是否有支付通道
    fun isSelectPayment(paypList: List<*>): Boolean {
        return paypList.isNotEmpty()
    }

    // 获取支付 Bean
    fun getPayment(price: Int): List<Payp> {
        val real = (price * getCurrentRate().toDouble())
        if (paymentTypep != null) {
            return payUtils!!.setPaymentData(paymentTypep, real.toInt(), vipGiveAwayDays, currencyCode, getCurrentRate().toInt())
        }
        return mutableListOf()
    }

    /**
     * Recomputes gift days for a wallet amount from priceInterval, or 0 while payUtils is null.
     */
    fun setWalletPrice(price: Int) {
        vipGiveAwayDays = payUtils?.getWalletPrice(price, priceInterval) ?: 0
    }

    /**
     * Opens the payment popup directly when a session is logged in; otherwise the login dialog is
     * shown first.
     */
    fun showPayment(price: Int, name: String, id: Int) {
        if (!SessionManager.getDefault().isLogin) {
            showLoginDialog(price, name, id)
        } else {
            mPopupWindowService!!.paymentView(
                mRootView.getHActivity(),
                getPayment(price),
                price,
                paymentTypep?.getPayChannels(),
                id,
                name,
                payType,
                paymentTypep?.getCancelDepositOrderSeconds() ?: 0,
                agentPayDelayTime,
                currencyCode,
                this
            )
        }
    }

    /**
     * Creates a new AlipayUtils for each payment; success calls the view's paySuccess and failure
     * shows the returned message.
     */
    override fun alipay(payInfo: String) {
        val mAlipayUtils: AlipayUtils =
            AlipayUtils(mRootView.getHActivity())
        mAlipayUtils.setPayResultListener(object : AlipayUtils.PayResultListener {
            override fun paySuccess() {
                mRootView.paySuccess()
            }

            override fun payFiled(message: String) {
                mRootView.showMessage(message)
            }
        })
        mAlipayUtils.aliPayMent(payInfo)
    }

    /**
     * Keeps the result so that a later showPayResultDialog can poll its order.
     */
    override fun otherPay(payResultp: PayResultp) {
        myPaymentResult = payResultp
        mRootView.otherPay(payResultp)
    }

    override fun jcPay(price: Int, id: Int) {
        jcPayOnClick(price, id)
    }

    /**
     * The refreshData flag is ignored; the success dialog and refresh always run.
     */
    override fun balancePay(refreshData: Boolean) {
        refreshSuccessData()
    }

    /**
     * Shows the success dialog and then, only when the socket was not logged in at initData, posts
     * the refresh events.
     */
    fun refreshSuccessData() {
        // 显示成功弹窗
        showPaySuccessDialog()
        // 更新个人信息
        if (!isSocketLogin) {
            // The user info refresh carries 5 as payload; the list and VIP refreshes carry true.
            EventBus.getDefault().post(5, "refresh_userInfo")
            // 刷新列表
            EventBus.getDefault().post(true, "refresh_lf_data")
            // 购买成功刷新Vip
            EventBus.getDefault().post(true, "refresh_vip_buy_success")
        }
    }

    /**
     * Asks the user whether payment finished; the answer decides whether polling starts.
     */
    fun buyResult() {
        showPayResultDialog()
    }

    /**
     * Polls the order result; success or failure from the server stops it, and running out of
     * ticks reports failure.
     */
    fun buyResult(orderId: String) {
        // 开启轮询查询充值结果
        mTimerHandler?.cancelTime()
        mTimerHandler = TimerHandler(3, 3000)
        mTimerHandler!!.setExecTimerListener(object : TimerHandler.ExecTimerListener {
            override fun execInterval(intervalTime: Int) {
                // 获取充值结果接口
                getResultInfo(orderId)
            }

            override fun autoFinish() {
                mRootView.payFailure()
            }
        }) // 3次，每隔3秒调一次接口
        // Starts the timer set up above, passing 1000 to startTime.
        mTimerHandler!!.startTime(1000)
    }

    fun getResultInfo(orderId: String) {
        mPayModelService.getResultInfo(
            composeNoLoading<BaseRep<PaymentResultp>>(),
            object : NetModelCallback<PaymentResultp> {
                override fun onSuccess(model: PaymentResultp?) {
                    if (model != null) {
                        // A result that is neither success nor failure is treated as still pending
                        // and ignored, and the next timer tick asks again. A success or a failure
                        // cancels the timer, and only a success calls Transformer.unDispose; while
                        // pending, polling runs until autoFinish reports failure.
                        if (model.isSuc || model.isFail) {
                            if (model.isSuc) {
                                mRootView.paySuccess()
                                mTimerHandler?.cancelTime()
                                Transformer.getInstance().unDispose()
                            } else {
                                mTimerHandler?.cancelTime()
                                mRootView.payFailure()
                            }
                        }
                    }
                }

                // A failed query is ignored and the next tick asks again; if every tick fails,
                // autoFinish reports failure.
                override fun onFail(errCode: String) {}
            },
            orderId
        )
    }

    /**
     * The confirm button shows the result dialog and starts polling only when otherPay stored a
     * result; the other button does nothing.
     */
    private fun showPayResultDialog() {
        mPopupWindowService.centerPopupChoose(
            mRootView.getHActivity(),
            mRootView.getHActivity().getString(R.string.pay_result_title),
            mRootView.getHActivity().getString(R.string.success_pay), {
                mRootView.showResultDialog()
                if (myPaymentResult != null) {
                    val orderId = StringUtils.emptyString(myPaymentResult!!.businessOrderId)
                    buyResult(orderId)
                }
            },
            mRootView.getHActivity().getString(R.string.pay_no), {
            }
        )
    }

    /**
     * Its order-list button opens the charge record at position 0; the close button does nothing.
     */
    fun showPaySuccessDialog() {
        mPopupWindowService.centerPopupChoose(
            mRootView.getHActivity(),
            mRootView.getHActivity().getString(R.string.pay_success_recharge),
            mRootView.getHActivity().getString(R.string.pay_order_list), {
                startPayChargeRecord(0)
            },
            mRootView.getHActivity().getString(R.string.dialog_shutdown), {
            }
        )
    }

    /**
     * Its order-list button opens the charge record at position 1; the close button does nothing.
     */
    fun showPayFiledDialog() {
        mPopupWindowService.centerPopupConfirm(
            mRootView.getHActivity(),
            mRootView.getHActivity().getString(R.string.pay_wait),
            mRootView.getHActivity().getString(R.string.pay_wait_tips),
            mRootView.getHActivity().getString(R.string.dialog_shutdown),
            {
            }, mRootView.getHActivity().getString(R.string.pay_order_list), {
                startPayChargeRecord(1)
            }
        )
    }

    /**
     * Passes the tab index under the "position" key.
     */
    private fun startPayChargeRecord(fragmentType: Int) {
        val bundle = Bundle()
        bundle.putInt("position", fragmentType)
        StartActivityUtils.payChargeRecord(bundle)
    }

    /**
     * Cancels any running poll so no timer tick reaches the view after the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimerHandler?.let { mTimerHandler!!.cancelTime() }
    }

    /**
     * Triggered by the "refresh_wallet_balance" event; the wallet payload itself is not read.
     */
    @Subscriber(tag = "refresh_wallet_balance")
    fun refreshWalletBalance(findMyWalletp: FindMyWalletp) {
        if (type == 4) {
            mRootView.refreshWalletBalance()
        }
        // Enables the buy button without checking channels, unlike setEnableBtn.
        mRootView.setEnableBtn(true)
        // Super SVIP users in VIP mode get one label; otherwise forever-SVIP users get another,
        // but only when the loaded plan is a VIP-and-half-year-SVIP plan.
        if (SessionManager.getDefault().isSSVIP && isVip()) {
            mRootView.setSVIPText(mRootView.getHActivity().getString(R.string.pay_super_svip))
        } else {
            if (mVipInfop != null) {
                if (mVipInfop!!.isVipAndHalfYearSvip) {
                    if (SessionManager.getDefault().isForeverSVIP && isVip()) {
                        mRootView.setSVIPText(mRootView.getHActivity().getString(R.string.pay_svip))
                    }
                }
            }
        }
    }

    // 获取当前选择币种的汇率
    fun getCurrentRate(): BigDecimal {
        if (paymentTypep != null && !paymentTypep?.getCurrency().isNullOrEmpty()) {
            for (currency in paymentTypep!!.getCurrency()) {
                if (currencyCode == currency.currencyCode) {
                    return currency.rate
                }
            }
        }
        return BigDecimal(1)
    }

    /**
     * Same lookup as getCurrentRate, returning the symbol, or "" when the symbol is null or
     * nothing matches.
     */
    fun getCoinName(): String {
        if (paymentTypep != null && !paymentTypep?.getCurrency().isNullOrEmpty()) {
            for (element in paymentTypep!!.getCurrency()) {
                if (currencyCode == element.currencyCode) {
                    return element.currencySymbol ?: ""
                }
            }
        }
        return ""
    }
}
