/*
 * A bank withdrawal form view. It shows the bound bank account, the channel's limit and
 * time-window tips, and a live estimate of the received amount as the user types. Tapping pay
 * checks the amount against the balance and the channel limits, then shows either an error dialog
 * or a confirm dialog. Confirming passes the amount to PayOnClickListener. setIncomeInfo must be
 * called before payInfo can do more than toast, and setBindBankData needs a logged-in session
 * user.
 */
package com.pelvitec.movie.pay.mvp.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.utils.HideUtils
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.BindView
import com.pelvitec.movie.commonres.widget.WithDrawMoneyDialog
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig
import com.pelvitec.movie.pay.mvp.utils.PayUtils
import java.util.Locale

class BindVNBankView : LinearLayout {

    /**
     * Stays null until setBindBankData runs, so both account getters return null before then.
     */
    private var mBindBankAlipayInfop: BindBankAlipayInfop? = null
    private var payOnClickListener: PayOnClickListener? = null

    /**
     * Resolved on first access, which happens when the highlighted customer-service text is
     * tapped; the cast throws if the lookup does not yield this service type.
     */
    val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * This is the only constructor, so the view is meant to be inflated from XML, and the whole
     * view tree is built during construction.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    fun getPayOnClickListener(): BindVNBankView.PayOnClickListener? {
        return payOnClickListener
    }

    fun setPayOnClickListener(payOnClickListener: BindVNBankView.PayOnClickListener?) {
        this.payOnClickListener = payOnClickListener
    }

    /**
     * While this is null, typing shows no estimate and payInfo only toasts.
     */
    private var incomeResponse: LiveConfigIncomep? = null

    private lateinit var edt_money: EditText
    private lateinit var tv_info: TextView
    private lateinit var tv_pay: TextView
    private lateinit var tv_tips: TextView
    private lateinit var tv_tips_two: TextView
    private lateinit var tv_vnd_num: TextView
    private lateinit var bv_bank_card: BindView
    private lateinit var bv_bank_name: BindView

    /**
     * 输入提现金额
     */
    private lateinit var moneyDialog: WithDrawMoneyDialog

    fun initView() {
        // Inflating with a null root drops the layout's own root params, which is why MATCH_PARENT
        // params are set explicitly before addView.
        var view = LayoutInflater.from(context).inflate(R.layout.widget_bind_vnbank, null, false)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = lp
        addView(view)
        // Must run before initEdtMoneyView, which uses the lateinit views; reversing the order
        // throws UninitializedPropertyAccessException.
        initFindViewById()

        initEdtMoneyView()

    }

    /**
     * 输入提现金额
     */
    fun initEdtMoneyView() {
        // Created once and bound to whichever activity is on top when this view is constructed.
        moneyDialog = WithDrawMoneyDialog(AppManager.getAppManager().topActivity)
        moneyDialog.setOnClickListener {
            // Divides the dialog's amount by 100, matching the ×100 scale that payInfo passes to
            // setText.
            payOnClickListener?.payOnClick((moneyDialog.getWithMoney() / 100).toString())
            moneyDialog.dismiss()
        }
        edt_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val toString = s.toString()
                // The pay button is enabled only while the field has text.
                setSelectBtn(toString.isNotEmpty())

                if (toString.isNotEmpty()) {
                    tv_vnd_num!!.visibility = View.VISIBLE
                    // When incomeResponse is null, the estimate view is made visible but keeps
                    // whatever text it had before.
                    incomeResponse?.let {
                        //汇率
                        val receivedMoney2 = MoneyUtils.getReceivedMoney2(
                            MoneyUtils.getRealMoney(toString) * 100f,
                            it.currentRate
                        )
                        tv_vnd_num!!.text = "≈" + receivedMoney2 + " " + ChannelInfoMgr.getInstance().coinType

                    }
                } else {
                    tv_vnd_num!!.visibility = View.GONE
                }
            }

        })

        // Prefixes the tip with "4." and styles the lowercase customer-service phrase in the theme
        // colour; tapping that phrase opens the withdraw work-order flow.
        TextStyleUtils.setSelectStyleText(
            context,
            "4." + context.getString(R.string.pay_tips_usdt_bind),
            context.getString(R.string.pay_customer_service).lowercase(Locale.getDefault()),
            R.color.theme,
            tv_info
        ) {
            feedBackServiceBizService?.validateWorkOrder(5,context.getString(
                R.string.user_withdraw))
        }

        tv_pay.setOnClickListener {
            // Trims leading and trailing characters at or below a space, then converts the text to
            // an Int with NumberUtils.
            payInfo(NumberUtils.getStrintToInt(edt_money.text.toString().trim { it <= ' ' }))
        }
    }

    /**
     * Stores the config that payInfo and the live estimate depend on, then fills the limits tip
     * from its bankcard channel.
     */
    fun setIncomeInfo(result: LiveConfigIncomep) {

        this.incomeResponse = result
        val bankcard = result.bankcard
        setTipsNote(
            bankcard.perMinAmountDollar, bankcard.perMaxAmountDollar
            , bankcard.perCardinalNumberDollar, bankcard.perFrequency, bankcard.perTotalAmount,
            bankcard.perTaxRate
        )

    }

    private fun setTipsNote(
        minNum: Int, maxNum: Int, singleNum: Int, perFrequency: Int, perTotalAmount: Int,
        parseFloat: Float
    ) {
        var tips =
            resources.getString(R.string.pay_buy_withraw_tips)
        // The resource string is filled with the minimum, maximum, multiple and tax rate, in that
        // order.
        tips = String.format(
            tips, minNum.toString(), maxNum.toString(), singleNum.toString(),
            parseFloat.toString()
        )
        tv_tips.text = tips
    }

    /**
     * 显示信息
     */
    fun payInfo(money: Int) {
        val info = incomeResponse
        // Without bankcard channel config, no validation happens and a toast is shown instead.
        if (info?.bankcard != null) {
            val sessionUser = SessionManager.getDefault().sessionUser
            // Outside the configured pay time window, this returns without any message.
            if (!PayUtils.checkPayTime(sessionUser?.bankcard)) return
            // For example, an input of 50 becomes 5000, the scale used by perMinAmount,
            // perMaxAmount and perCardinalNumber; the Dollar fields are used only in messages.
            val inputMoney: Int = money * 100
            val liveMoneyChannel: PayConfig = info.bankcard

            var error: String? = null
            // Only a missing balance or a balance of exactly zero shows the balance error.
            // Otherwise the checks run in order (balance, minimum, multiple, range) and the first
            // failure is the message shown.
            error = if (info.withdrawAmount != null && info.withdrawAmount != 0L) {
                if (info.withdrawAmount < inputMoney) { // 提现余额不足
                    context.getString(R.string.error_withdraw_balance_enough)
                } else if (inputMoney < liveMoneyChannel.perMinAmount.toInt()) {
                    String.format(
                        context.getString(R.string.pay_withdraw_lowest),
                        liveMoneyChannel.perMinAmountDollar
                    )
                } else if (liveMoneyChannel.perCardinalNumber != 0 && inputMoney % liveMoneyChannel.perCardinalNumber.toInt() != 0) {
                    String.format(
                        context.getString(
                            R.string.pay_withdraw_lowest_multiple
                        ), liveMoneyChannel.perCardinalNumberDollar
                    )
                } else if (inputMoney >= liveMoneyChannel.perMinAmount.toInt() && inputMoney <= liveMoneyChannel.perMaxAmount.toInt()
                ) {
                    null
                } else {
                    String.format(
                        context.getString(R.string.pay_withdraw_between_tips),
                        liveMoneyChannel.perMinAmountDollar,
                        liveMoneyChannel.perMaxAmountDollar
                    )
                }
            } else {
                context.getString(R.string.error_withdraw_balance)
            }
            if (error != null) {
                var alertDialog = JumpDialog(context)
                alertDialog.setTtitle(context.getString(R.string.common_tips))
                alertDialog.setContent(error)

                // The dialog is shown before setStatus is applied.
                alertDialog.show()
                alertDialog.setStatus(1)
            } else {
                moneyDialog.show()
                // The integer division happens first. For example, 5050 / 100 gives 50, and with
                // perTaxRate 2 the fee is 100 and derateMoney is 4950.
                val fee = inputMoney / 100 * liveMoneyChannel!!.perTaxRate
                val derateMoney = inputMoney - fee
                moneyDialog.setText(inputMoney, fee, derateMoney, info.currentRate)
            }
        } else {
            ToastUtils.showShort(context.getString(R.string.error_withdraw))
        }
    }

    /**
     * 设置绑定的银行卡信息
     */
    fun setBindBankData(mBindBankAlipayInfop: BindBankAlipayInfop) {
        this.mBindBankAlipayInfop = mBindBankAlipayInfop
        // The account number is masked for display, and a missing bank name goes through
        // StringUtils.emptyString.
        bv_bank_card.setText(HideUtils.hideAliAccount(mBindBankAlipayInfop.bankAccount))
        bv_bank_name.setText(StringUtils.emptyString(mBindBankAlipayInfop.bankName))
        // Refreshes the time tip, so the session user must already exist when account data
        // arrives.
        setPayTime()

    }

    /**
     * 设置下提现时间
     */
    fun setPayTime() {
        //获取通道 配置的时间
        val sessionUser = SessionManager.getDefault().sessionUser
        // Throws if there is no session user.
        val bankcardTime = sessionUser!!.bankcard
        // At least two entries are needed; the first two are converted to Int and TimesUtils turns
        // them into the two times shown, followed by the GMT label.
        if (bankcardTime.size >= 2) {
            tv_tips_two.visibility = View.VISIBLE
            val timesNomal =
                TimesUtils.getCurrentTimes(bankcardTime[0].toInt(), bankcardTime[1].toInt())
            var fee_msg =
                context.getString(R.string.pay_fee_time)
            fee_msg = String.format(
                fee_msg,
                timesNomal[0], timesNomal[1], TimesUtils.getGmt()
            )
            // Numbered "5." so it follows the "4." customer-service tip.
            tv_tips_two.text = "5." + fee_msg
        } else {
            tv_tips_two.visibility = View.GONE
        }

    }

    // 按钮状态
    fun setSelectBtn(enable: Boolean) {
        tv_pay.isEnabled = enable
        // Only the background changes with the state; the text colour set below is the same either
        // way.
        tv_pay.setBackgroundResource(if (enable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tv_pay.setTextColor(ContextCompat.getColor(context, R.color.color_text_white))
    }

    interface PayOnClickListener {
        /**
         * Receives the confirmed amount, already divided by 100, as a string.
         */
        fun payOnClick(money: String)
    }

    fun getBinkAccount(): String? {
        return mBindBankAlipayInfop?.bankAccount
    }

    fun getBankName(): String? {
        // Returns the stored bankUserName field, not bankName, or null before setBindBankData.
        return mBindBankAlipayInfop?.bankUserName
    }


    /**
     * The ids must exist in widget_bind_vnbank; findViewById searches this view's children, which
     * include the layout added in initView.
     */
    private fun initFindViewById() {

        bv_bank_card = findViewById(R.id.bv_bank_card)
        bv_bank_name = findViewById(R.id.bv_bank_name)
        edt_money = findViewById(R.id.edt_money)
        tv_info = findViewById(R.id.tv_info)
        tv_pay = findViewById(R.id.tv_pay)
        tv_tips = findViewById(R.id.tv_tips)
        tv_tips_two = findViewById(R.id.tv_tips_two)
        tv_vnd_num = findViewById(R.id.tv_vnd_num)
    }

}
