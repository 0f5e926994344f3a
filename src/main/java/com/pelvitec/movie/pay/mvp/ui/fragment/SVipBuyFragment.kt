/*
 * Runs a purchase screen that sells either VIP plans or wallet top-ups, chosen by whether
 * showVipView or showWalletView is called through SVipBuyContract.View. Selection callbacks from
 * VipModelNewView and WalletModelView write the chosen item into money, payId and buyName, and the
 * confirm button hands those fields to the presenter's showPayment. Payment outcomes come back
 * through otherPay, paySuccess and payFailure, and a return from an outside payment page triggers
 * buyResult in onResume. A wallet activity card reads its entrance data from ChannelInfoMgr and
 * runs one countdown timer, which is rebuilt on an event bus tag and stopped in onDestroyView.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.common.use.delayclick.HOnClickListener
import com.common.use.util.StringUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.CountDownManager
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonres.widget.dialog.BuyDialog
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerSVipBuyComponent
import com.pelvitec.movie.pay.di.module.SVipBuyModule
import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp
import com.pelvitec.movie.pay.mvp.presenter.SVipBuyPresenter
import com.pelvitec.movie.pay.mvp.ui.activity.Pay365Activity
import com.pelvitec.movie.pay.mvp.ui.widget.VipModelNewView
import com.pelvitec.movie.pay.mvp.ui.widget.WalletModelView
import java.util.Locale
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * ================================================
 *   充值 Fragment
 * ================================================
 */

open class SVipBuyFragment : HLWBaseFragment<SVipBuyPresenter>(), SVipBuyContract.View {
    /**
     * Created in showResultDialog and later told the outcome by paySuccess or payFailure; stays
     * null until a result dialog has been shown.
     */
    private var mBuyDialog: BuyDialog? = null
    private lateinit var sb_title: StatusBar
    private lateinit var ll_question: LinearLayout
    private lateinit var ll_layout: RelativeLayout
    private lateinit var fl_layout: LinearLayout
    private lateinit var tv_question: TextView
    private lateinit var tv_sec: TextView
    private lateinit var tv_marquee: TextView
    private lateinit var iv_bg: ImageView

    private lateinit var nv_scroll: NestedScrollView
    private lateinit var rl_marquee: RelativeLayout
    private var marquee: MarqueeLayout<String>? = null
    private lateinit var ll_payment: LinearLayout

    private lateinit var tv_money: TextView
    private lateinit var rl_money: RelativeLayout
    private lateinit var vip_view: VipModelNewView

    private lateinit var ll_first_charge_money: LinearLayout
    private lateinit var tv_first_charge_money: TextView
    private lateinit var tv_first_charge_money_text: TextView
    private lateinit var wallet_view: WalletModelView

    private lateinit var fl_service: FrameLayout
    /**
     * money, payId and buyName hold the current selection; they are written by the selection
     * callbacks and setDefualtInfo, and read only by the confirm button click.
     */
    private var money = 0
    private var payId = 0
    private var buyName = ""
    /**
     * Runs mRunnable after a retry delay; onDestroy removes the pending callback.
     */
    private val mHandler = Handler()
    /**
     * Lets onPageResume skip the reload on its first call.
     */
    private var isFirstRequest = true
    private lateinit var rl_question: RelativeLayout
    /**
     * Set when the user leaves for an outside payment page, so that the next onResume asks for the
     * payment result exactly once.
     */
    private var isPay = false
    /**
     * These card views are nullable, and setupWalletActCard returns at once when
     * fl_wallet_act_card was not found in the layout.
     */
    private var fl_wallet_act_card: FrameLayout? = null
    private var iv_wallet_act_card_img: ImageView? = null
    private var tv_wallet_act_card_countdown: TextView? = null
    /**
     * Holds at most one running countdown; each rebuild of the card destroys the previous timer
     * before it creates a new one.
     */
    private var mWalletActCountDown: CountDownManager? = null

    /**
     * Resolved through the ARouter path the first time the service button is clicked, not when the
     * fragment is created.
     */
    private val feedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * Builds the Dagger component with this fragment as the view inside SVipBuyModule, which
     * injects the presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerSVipBuyComponent
            .builder()
            .appComponent(appComponent)
            .sVipBuyModule(SVipBuyModule(this))
            .build()
            .inject(this)
    }

    /**
     * Inflates without attaching; the container only supplies layout params.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_svip_buy, container, false)
    }


    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionProxy.statusBarWhiteFont()
    }

    override fun killMyself() {
        activity?.finish()
    }

    /**
     * initFindViewById must run first, because every lateinit view used below throws if it is read
     * before assignment. The confirm button starts disabled and is enabled only through
     * setEnableBtn once an item is selected.
     */
    override fun initWidget() {
        super.initWidget()

        initFindViewById()

        marquee = findViewById<MarqueeLayout<String>>(R.id.marquee)

        rl_money.setEnabled(false)

        initLoadingView()

        showDedicatedService()

        rl_money.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                // Sends whatever the selection fields hold at click time.
                mPresenter?.showPayment(money, buyName, payId)
            }
        })

        fl_service.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                // Opens the feedback service flow with the agent recharge label as its text.
                feedBackServiceBizService.validateWorkOrder(4, getString(R.string.agent_recharge))
            }
        })
    }

    override fun setTitle() {
        sb_title.setRightOnClickListener {
            mPresenter?.rightBtnShow()
        }
        sb_title.setLeftOnClickListener {
            killMyself()
        }

        // getType always returns 1 in this class, so the wallet branch runs only in a subclass
        // that overrides getType.
        if (getType() == 1) {
            sb_title.setTitle(getString(R.string.pay_vip_title))
            iv_bg.visibility = View.VISIBLE
        } else {
            sb_title.setTitle(getString(R.string.user_wallet_recharge))
            iv_bg.visibility = View.GONE
            sb_title.setBackgroundResource(R.drawable.tv_vip_new_bg)
        }

    }

    /**
     * 专属客服
     */
    private fun showDedicatedService() {
        rl_question.visibility = View.VISIBLE
    }


    /**
     * Applies the VIP styling and wires plan selection. Each selected plan is copied into the
     * presenter and the local fields, and then the button state and price text are recomputed.
     */
    override fun showVipView() {
        ll_layout.setBackgroundResource(R.drawable.tv_vip_new_bg)
        tv_question.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_transparent_80))
        tv_sec.setBackgroundResource(R.drawable.tv_vip_tips_bg)
        ll_question.setPadding(
            DeviceUtils.dpToPixel(activity, 20f).toInt(), 0, DeviceUtils.dpToPixel(activity, 20f).toInt(),
            DeviceUtils.dpToPixel(activity, 30f).toInt()
        )
        vip_view.setVipListener(object : VipModelNewView.OnVipListener {
            override fun onVipSelectData(vipInfoBean: VIPInfop) {
                //设置会员数据
                mPresenter?.mVipInfop = vipInfoBean
                payId = vipInfoBean.id
                money = vipInfoBean.buyPrice
                buyName = vipInfoBean.name
                mPresenter?.vipGiveAwayDays = vipInfoBean.vipGiveAwayDays
                mPresenter?.setEnableBtn(vipInfoBean.buyPrice)
                setDefualtPrice(
                    vipInfoBean.buyPrice, vipInfoBean.giveAwayQuantity, vipInfoBean.isHasFirstPay,
                    vipInfoBean.isVipAndHalfYearSvip
                )
            }


        })

        vip_view.setmOnClickListener {
            StartActivityUtils.startVipRights()
        }

        val des = getString(R.string.pay_vip_des_info)
        // The help keyword is lowercased with the default locale and passed with des, so that the
        // matching span is styled and opens recharge help when tapped.
        val key = getString(R.string.pay_help_text).lowercase(Locale.getDefault())
        TextStyleUtils.setSelectStyleText(activity, des, key, R.color.color_theme2_70, tv_sec) {
            StartActivityUtils.rechargeHelp()
        }
    }


    /**
     * Applies the wallet styling and wires top-up selection. A null price becomes 0 and a missing
     * goodsName goes through StringUtils.emptyString. setDefualtPrice is called with three
     * arguments, so its fourth takes the default declared in SVipBuyContract.View.
     */
    override fun showWalletView() {
        ll_layout.setBackgroundColor(HThemeCompat.getThemeColor(R.attr.bg_color))
        fl_layout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.public_white))
        tv_question.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_title))
        tv_sec.setBackgroundResource(R.drawable.tv_wallet_tips_bg)
        ll_question.setPadding(
            DeviceUtils.dpToPixel(activity, 12f).toInt(), 0, DeviceUtils.dpToPixel(activity, 12f).toInt(),
            DeviceUtils.dpToPixel(activity, 30f).toInt()
        )
        ll_question.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.public_white))
        wallet_view.setOnWalletListener(object : WalletModelView.OnWalletListener {
            override fun onWalletSelectData(walletPayInfop: WalletPayNewp) {
                payId = walletPayInfop.goodsId
                money = walletPayInfop.prices ?: 0
                buyName = StringUtils.emptyString(walletPayInfop.goodsName)
                // The wallet price is passed to the presenter before setEnableBtn, so the button
                // check can use the new amount.
                mPresenter?.setWalletPrice(money)
                mPresenter?.setEnableBtn(money)
                setDefualtPrice(money, walletPayInfop.giftCounts, walletPayInfop.isHasFirstPay)
            }
        })
        val des = resources.getString(R.string.pay_vip_des_info)
        val key = getString(R.string.pay_help_text).lowercase(Locale.getDefault())
        TextStyleUtils.setSelectStyleText(activity, des, key, R.color.color_theme1, tv_sec) {
            StartActivityUtils.rechargeHelp()
        }
        // The activity card is first built only in wallet mode, and later rebuilds come from the
        // event below.
        setupWalletActCard()
    }

    /**
     * Rebuilds the card on the main thread each time the tag is posted; the active flag itself is
     * not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wallet_recharge_active")
    fun onWalletRechargeActive(active: Boolean) {
        setupWalletActCard()
    }

    /**
     * Shows the wallet activity card and its countdown. The old timer is destroyed first, so
     * repeated calls never leave two timers writing the same TextView.
     */
    private fun setupWalletActCard() {
        val walletActCard = fl_wallet_act_card ?: return
        mWalletActCountDown?.destroyTimer()
        mWalletActCountDown = null
        val walletActEntrance = ChannelInfoMgr.getInstance().walletActEntrance ?: run {
            walletActCard.visibility = View.GONE
            return
        }
        val now = System.currentTimeMillis()
        val imgUrl = walletActEntrance.walletActivityImg
        // The card counts as active when the converted expiration is below 1 (no expiration) or is
        // later than now. For example, an expiration of 0 keeps the card, while one 1000 ms before
        // now hides it.
        val expirationTime = TimesUtils.getHMSTimeEast8(walletActEntrance.expirationTime)
        // no expiration time set, or not yet expired
        val inActive = 1L > expirationTime || expirationTime > now
        if (StringUtils.isEmpty(imgUrl) || !inActive) {
            walletActCard.visibility = View.GONE
            return
        }

        // The rounded image loads only when both the ImageView and a context exist; the card is
        // still made visible even if one of them is missing.
        iv_wallet_act_card_img?.let { imageView ->
            context?.let { ctx ->
                HImageConfig(ctx).loadRounderImage(
                    imageView,
                    imgUrl,
                    DeviceUtils.dpToPixel(ctx, 12f).toInt()
                )
            }
        }
        walletActCard.visibility = View.VISIBLE
        walletActCard.setOnClickListener {
            openWalletActWeb(walletActEntrance)
        }

        // Counts down to nextEndTime rather than to expirationTime; when that moment has passed,
        // only the countdown text is hidden and the card stays visible and clickable.
        val countdownTime = TimesUtils.getHMSTimeEast8(walletActEntrance.nextEndTime) - now
        if (countdownTime <= 0L) {
            tv_wallet_act_card_countdown?.visibility = View.GONE
            return
        }

        tv_wallet_act_card_countdown?.visibility = View.VISIBLE
        tv_wallet_act_card_countdown?.text = formatCountdown(countdownTime)
        // Each tick calls getTime with the remaining millis. On completion the hide is posted to
        // the TextView, so it runs on that view's thread.
        mWalletActCountDown = CountDownManager().apply {
            setTime(countdownTime)
            setTimeClickListener(object : CountDownManager.TimeClickListener {
                override fun getTime(time: Long) {
                    tv_wallet_act_card_countdown?.text = formatCountdown(time)
                }

                override fun countDownCompelete() {
                    tv_wallet_act_card_countdown?.let { tv ->
                        tv.post {
                            tv.visibility = View.GONE
                        }
                    }
                }
            })
            startTimer()
        }
    }

    /**
     * Opens the activity target in the in-app web view, with the URL taken from getAuthedTargetUrl
     * and the flags below passed as bundle extras.
     */
    private fun openWalletActWeb(walletActEntrance: WalletActEntrancep) {
        val bundle = Bundle().apply {
            putString("web_url", walletActEntrance.getAuthedTargetUrl())
            putBoolean("web_is_load_game", true)
            putBoolean("show_title_statusbar", false)
            putBoolean("game_is_single_wallet", true)
            putBoolean("show_title", true)
            putBoolean("web_disable_go_back", true)
        }
        StartActivityUtils.normalWebviewActivity(bundle)
    }

    /**
     * Formats millis as HH:MM:SS and clamps negative input to 0. Hours do not wrap at 24:
     * 3,725,000 ms is 3725 s, giving 01:02:05, and 90,000,000 ms gives 25:00:00.
     */
    private fun formatCountdown(millis: Long): String {
        val totalSeconds = if (millis < 0L) 0L else millis / 1_000L
        val hours = totalSeconds / 3_600L
        val minutes = (totalSeconds % 3_600L) / 60L
        val remainSeconds = totalSeconds % 60L
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, remainSeconds)
    }

    /**
     * Marks the dialog as successful if one is showing, shows a toast and asks the presenter to
     * reload the success data.
     */
    override fun paySuccess() {
        if (mBuyDialog != null) {
            mBuyDialog!!.setFinish(BuyDialog.RESULT_SUCCESS)
        }
        showMessage(getString(R.string.success_recharge))
        mPresenter?.refreshSuccessData()
    }

    override fun showResultDialog() {
        // Replaces any earlier dialog reference, so later results go only to the newest dialog.
        mBuyDialog = BuyDialog(requireActivity())
        mBuyDialog!!.showDialog()
        mBuyDialog?.startTimer()
    }

    override fun payFailure() {
        mBuyDialog?.setFinish(BuyDialog.RESULT_FAIL)
        mPresenter?.showPayFiledDialog()
    }

    /**
     * isPay is set before any navigation so that onResume queries the result on return. The 365
     * case opens Pay365Activity, isHtml opens the in-app web view with html_text set, and any
     * other case opens payUrl outside the app.
     */
    override fun otherPay(paymentTypep: PayResultp) {
        isPay = true
        if (paymentTypep.is365Pay) {
            Pay365Activity.start(hActivity, paymentTypep.payUrl)
            return
        }
        if (paymentTypep.isHtml) {
            val webBundle = Bundle().apply {
                putString("web_url", paymentTypep.payUrl)
                putString("title", getString(R.string.common_pay))
                putBoolean("html_text", true)
                putBoolean("show_title", false)
            }
            StartActivityUtils.normalWebviewActivity(webBundle)
        } else {
            StartActivityUtils.openOutWeb(activity, paymentTypep.payUrl)
        }
    }


    /**
     * The VIP list becomes visible only once data arrives.
     */
    override fun setVipData(vipDataModel: VIPListInfop?) {
        vip_view.visibility = View.VISIBLE
        vip_view.setData(vipDataModel)
    }

    /**
     * The wallet list becomes visible only once data arrives.
     */
    override fun setWalletPayList(walletPayList: List<WalletPayNewp>) {
        wallet_view.visibility = View.VISIBLE
        wallet_view.setData(walletPayList)
    }


    /**
     * Forwards the presenter's minimum amount to the wallet list.
     */
    override fun setMiniMoney(mMiniMoney: Int) {
        wallet_view.setMoney(mMiniMoney)
    }

    /**
     * The requested state is forced to false when the user is already SSVIP and the presenter is
     * in VIP mode, or when the selected plan is a VIP-and-half-year-SVIP plan while the user is
     * forever SVIP. The background, the three text colours and the clickability all follow the
     * final value.
     */
    override fun setEnableBtn(enable: Boolean) {
        var enable = enable
        if (SessionManager.getDefault().isSSVIP && mPresenter != null && mPresenter!!.isVip()) {
            enable = false
        } else {
            if (mPresenter?.mVipInfop != null && mPresenter?.mVipInfop?.isVipAndHalfYearSvip == true &&
                SessionManager.getDefault().isForeverSVIP && mPresenter != null && mPresenter!!.isVip()
            ) {
                enable = false
            }
        }
        rl_money.setBackgroundResource(
            if (enable) R.drawable.recharge_comfirm_bg else R.drawable.btn_vip_bottom_normal_bg)
        tv_money.setTextColor(
            if (enable) ContextCompat.getColor(requireActivity(), R.color.public_color_644601) else ContextCompat.getColor(
                requireActivity(), R.color.color_main))
        tv_first_charge_money.setTextColor(
            if (enable) ContextCompat.getColor(requireActivity(), R.color.public_color_644601) else ContextCompat.getColor(
                requireActivity(), R.color.color_main))
        tv_first_charge_money_text.setTextColor(
            if (enable) ContextCompat.getColor(requireActivity(), R.color.public_color_644601) else ContextCompat.getColor(
                requireActivity(), R.color.color_main))
        rl_money.setEnabled(enable)
    }

    /**
     * The first two branches show the "cannot buy again" text and return early, skipping the
     * first-charge section. Otherwise the price line is built from money times 100 through
     * getSVipMoney (Long) when upShowMoney is true, or through getReceivedMoney2 (Float), followed
     * by the coin name.
     */
    override fun setDefualtPrice(money: Int, giveAwayQuantity: Int, isHasFirstPay: Boolean, isVipAndHalfYearSvip: Boolean) {
        if (SessionManager.getDefault().isSSVIP && mPresenter != null && mPresenter!!.isVip()) {
            setSVIPText(getString(R.string.pay_super_svip))
            return
        } else if (isVipAndHalfYearSvip && SessionManager.getDefault().isForeverSVIP && mPresenter != null && mPresenter!!.isVip()) {
            setSVIPText(getString(R.string.pay_svip))
            return
        } else if (RunEnv.getInstance().upShowMoney()) {
            tv_money.text = getString(R.string.pay_confirm_recharge) + "：" +
                    MoneyUtils.getSVipMoney(money * 100L, mPresenter?.getCurrentRate()) + " " + mPresenter?.getCoinName()

        } else {
            tv_money.text = getString(R.string.pay_confirm_recharge) + "：" +
                    MoneyUtils.getReceivedMoney2(money * 100f, mPresenter?.getCurrentRate()) + " " + mPresenter?.getCoinName()
        }
        // The first-charge bonus is shown only when no first payment was made, the bonus is
        // positive and money reaches miniMoney, which counts as 0 without a presenter. The amount
        // is divided by 100 as an integer: 500 shows "5" and 150 shows "1".
        val isShowFirstCharge: Boolean = (!isHasFirstPay) && giveAwayQuantity > 0 && money >= (mPresenter?.miniMoney ?: 0)
        ll_first_charge_money.visibility = if (isShowFirstCharge) View.VISIBLE else View.GONE
        if (isShowFirstCharge) {
            MoneyUnitUtils.setMoneyUnitDefault(tv_first_charge_money, (giveAwayQuantity / 100).toString())
        }
    }

    override fun setSVIPText(content: String) {
        // Puts content into the pay_vip_member format string, then swaps the bonus amount for the
        // "unable to buy again" note.
        tv_money.text = String.format(getString(R.string.pay_vip_member), content)
        tv_first_charge_money_text.text = getString(R.string.pay_unable_buy_again)
        tv_first_charge_money_text.visibility = View.VISIBLE
        tv_first_charge_money.visibility = View.GONE
    }

    /**
     * Seeds the selection fields before the user picks an item, so the confirm button has values
     * to send.
     */
    override fun setDefualtInfo(money: Int, payId: Int, payName: String) {
        this.money = money
        this.payId = payId
        buyName = payName
    }

    /**
     * Hides the marquee when closeVip is true. Otherwise it hides the static wallet banner and
     * binds each string into its item TextView in white.
     */
    override fun showVipMarquee(list: MutableList<String>) {
        if (ChannelInfoMgr.getInstance().closeVip()) {
            marquee?.visibility = View.GONE
            return
        }
        rl_marquee.visibility = View.GONE
        marquee?.visibility = View.VISIBLE
        marquee?.setRightViewShow(false)
        marquee?.setLeftViewIcon(R.mipmap.rchg_notice_ic_horn)
        marquee?.setMarqueeProvider { data, view, position -> //跑马灯提供器，用于设置数据绑定的View
            val text = view as TextView
            text.setTextColor(ContextCompat.getColor(requireActivity(), R.color.public_white))
            text.text = data
        }
        marquee?.setData(list)
    }

    override fun hiddenVipMarquee() {
        // INVISIBLE keeps the marquee's space in the layout, unlike the GONE used by closeVip.
        marquee?.visibility = View.INVISIBLE
    }

    /**
     * Asks the wallet list to refresh its balance display.
     */
    override fun refreshWalletBalance() {
        wallet_view.setWalletBalance()
    }

    /**
     * Shows the static banner in place of the scrolling marquee, with the "VIP" part of the text
     * styled.
     */
    override fun showWalletMarquee() {
        if (ChannelInfoMgr.getInstance().closeVip()) {
            marquee?.visibility = View.GONE
            return
        }
        rl_marquee.visibility = View.VISIBLE
        marquee?.visibility = View.GONE
        val text = getString(R.string.pay_vip_marquee_text)
        tv_marquee.text = TextStyleUtils.setVipStyleText(activity, text, "VIP", R.color.text_title)
    }


    /**
     * Clears the flag before calling buyResult, so the result is queried only once per outside
     * payment.
     */
    override fun onResume() {
        super.onResume()
        if (isPay) {//去支付过
            isPay = false
            mPresenter?.buyResult()
        }
    }

    /**
     * Returns when the presenter reports isActivity. Otherwise the first call only clears
     * isFirstRequest, and each later call reloads through initData.
     */
    override fun onPageResume() {
        super.onPageResume()
        if (mPresenter != null && mPresenter!!.isActivity) {
            return
        }

        if (!isFirstRequest) {
            mPresenter?.initData()
        } else {
            isFirstRequest = false
        }
    }

    override fun showBack(isActivity: Boolean) {
        // Lets the presenter decide whether the title bar shows a back button.
        sb_title.showBack(isActivity)
    }

    /**
     * Stops the VIP list timer, the marquee and the activity countdown along with the views they
     * update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        vip_view.destoryTimer()
        marquee?.release()
        mWalletActCountDown?.destroyTimer()
        mWalletActCountDown = null
    }

    /**
     * Left empty, so data passed here is ignored.
     */
    override fun setData(data: Any?) {
    }

    override fun getType(): Int {
        // Fixed at 1, which selects the VIP title in setTitle.
        return 1
    }

    override fun providerTabPage(): Boolean {
        // Always reports this fragment as a tab page.
        return true
    }

    override fun providerPageId(): Int {
        // VIP mode is checked first and returns 2, wallet mode returns 3, and anything else,
        // including a null presenter, falls back to the base id.
        if (mPresenter != null && mPresenter!!.isVip()) {
            return 2
        }

        return if (mPresenter != null && mPresenter!!.isWalletPay()) {
            3
        } else {
            super.providerPageId()
        }

    }

    override fun showErrorView() {
        // The qualified call picks the base fragment's implementation, and then the scroll content
        // and payment bar are hidden behind the error view.
        super<HLWBaseFragment>.showErrorView()
        nv_scroll.visibility = View.GONE
        ll_payment.visibility = View.GONE
    }


    override fun onLoadRetry() {
        // Shows loading, then after 1000 ms runs mRunnable, which restores the views and starts
        // the presenter again.
        super.onLoadRetry()
        showLoadingView()
        mHandler.postDelayed(mRunnable!!, 1000)
    }

    /**
     * Undoes the hiding done by showErrorView and calls init with the fragment arguments.
     */
    var mRunnable: Runnable? = Runnable {
        nv_scroll.visibility = View.VISIBLE
        ll_payment.visibility = View.VISIBLE
        mPresenter?.init(arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending retry, so the runnable cannot run against destroyed views.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
    }

    /**
     * Binds every view used above. The three activity card views are read into nullable fields,
     * which setupWalletActCard checks before use.
     */
    private fun initFindViewById() {
        fl_layout = findViewById<LinearLayout>(R.id.fl_layout)
        iv_bg = findViewById<ImageView>(R.id.iv_bg)
        ll_layout = findViewById<RelativeLayout>(R.id.ll_layout)
        ll_question = findViewById<LinearLayout>(R.id.ll_question)
        nv_scroll = findViewById<NestedScrollView>(R.id.nv_scroll)
        rl_marquee = findViewById<RelativeLayout>(R.id.rl_marquee)
        sb_title = findViewById<StatusBar>(R.id.sb_title)
        tv_marquee = findViewById<TextView>(R.id.tv_marquee)
        tv_question = findViewById<TextView>(R.id.tv_question)
        tv_sec = findViewById<TextView>(R.id.tv_sec)
        vip_view = findViewById<VipModelNewView>(R.id.vip_view)
        wallet_view = findViewById<WalletModelView>(R.id.wallet_view)
        fl_service = findViewById<FrameLayout>(R.id.fl_service)
        ll_first_charge_money = findViewById<LinearLayout>(R.id.ll_first_charge_money)
        ll_payment = findViewById<LinearLayout>(R.id.ll_payment)
        rl_money = findViewById<RelativeLayout>(R.id.rl_money)
        rl_question = findViewById<RelativeLayout>(R.id.rl_question)
        tv_first_charge_money = findViewById<TextView>(R.id.tv_first_charge_money)
        tv_first_charge_money_text = findViewById<TextView>(R.id.tv_first_charge_money_text)
        tv_money = findViewById<TextView>(R.id.tv_money)
        fl_wallet_act_card = findViewById<FrameLayout>(R.id.fl_wallet_act_card)
        iv_wallet_act_card_img = findViewById<ImageView>(R.id.iv_wallet_act_card_img)
        tv_wallet_act_card_countdown = findViewById<TextView>(R.id.tv_wallet_act_card_countdown)
    }

}
