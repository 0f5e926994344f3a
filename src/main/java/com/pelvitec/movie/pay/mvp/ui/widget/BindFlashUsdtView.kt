/*
 * A LinearLayout form for withdrawing balance through USDT "flash". The user types an amount, sees
 * an estimated USDT count, and taps pay, which checks the amount against the LiveConfigIncomep
 * limits. The host must feed the form through setTextExchangeName (rate) and setLiveConfigIncomep
 * (limits, tax and balance). A failed check opens a JumpDialog with the first error found. A
 * passing amount opens WithDrawMoneyDialog, and confirming that dialog reports through
 * payOnClickListener. Entered amounts are whole units, while the config's per* fields and
 * withdrawAmount are compared in hundredths (money*100).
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

import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.utils.HideUtils
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.BindView
import com.pelvitec.movie.commonres.widget.WithDrawMoneyDialog
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.utils.PayUtils

/**
 * The (Context, AttributeSet?) constructor lets the view be declared in XML layouts.
 */
class BindFlashUsdtView constructor(context : Context, attributeSet : AttributeSet?) : LinearLayout(context,attributeSet  ){

    var bindview: BindView? = null
    var edtMoney: EditText? = null
    var tvTips1: TextView? = null
    var tvTips2: TextView? = null
    var tvTips3: TextView? = null
    var tvTips4: TextView? = null
    var tvTips5: TextView? = null
    var tvExchangeBtn: TextView? = null
    /**
     * Stays 0.0 until setTextExchangeName runs. It is the divisor for both the typed-amount USDT
     * preview and the dialog's USDT figure.
     */
    private var usdtRate = 0.0
    /**
     * True only when a nonzero rate was set. The pay button and the USDT preview both require it.
     */
    private var isExchange = false
    var tvUsdtNum: TextView? = null
    var tvPay: TextView? = null
    var tvPayFree: TextView? = null
    var payOnClickListener: PayOnClickListener? = null
    private var moneyDialog: WithDrawMoneyDialog? = null
    /**
     * Resolved through ARouterUtils only on first use, which is when the customer-service link in
     * tvTips4 is tapped.
     */
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }//客服服务接口
    /**
     * Holds null until setLiveConfigIncomep is called; while null, payInfo stops with a toast.
     */
    var mLiveConfigIncomep: LiveConfigIncomep? =null


    /**
     * The order matters: initId needs the inflated layout, and initListener needs the views that
     * initId found.
     */
    init {
        initView()
        initId()
        initListener()
    }


    fun initView() {
        // Inflated without a parent and then added as the single child, filling this layout.
        val v = LayoutInflater.from(context).inflate(R.layout.widget_bind_flash_usdt, null, false)
        v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        addView(v)
    }

    fun initId() {
        bindview = findViewById(R.id.bv_bank_card)
        edtMoney = findViewById(R.id.edt_money)
        tvTips1 = findViewById(R.id.tv_tips1)
        tvTips2 = findViewById(R.id.tv_tips2)
        tvTips3 = findViewById(R.id.tv_tips3)
        tvTips4 = findViewById(R.id.tv_tips4)
        tvTips5 = findViewById(R.id.tv_tips5)
        tvExchangeBtn = findViewById(R.id.tv_exchange_btn)
        tvUsdtNum = findViewById(R.id.tv_usdt_num)
        tvPay = findViewById(R.id.tv_pay)
        tvPayFree = findViewById(R.id.tv_pay_free)
    }

    fun initListener() {
        // Created once, bound to whichever activity is on top when this view is constructed.
        moneyDialog = WithDrawMoneyDialog(AppManager.getAppManager().topActivity)
      moneyDialog!!.setOnClickListener(View.OnClickListener {
            if (payOnClickListener != null) {
                // Sends the dialog's withMoney divided by 100, as a string; payInfo gave the
                // dialog money*100, so entering 50 reports "50" here.
                payOnClickListener!!.payOnClick(((moneyDialog?.withMoney ?: 0) / 100).toString())
            }
            if (moneyDialog != null) {
                moneyDialog!!.dismiss()
            }
        })
        if (edtMoney != null) {
            edtMoney!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Any non-empty text requests the button enabled, but enableBindBtn still keeps it
                // off without a rate. The preview appears only when both text and rate are
                // present.
                override fun afterTextChanged(s: Editable) {
                    enableBindBtn(s.toString().isNotEmpty())
                    if (isExchange && s.toString().isNotEmpty()) {
                        tvUsdtNum?.visibility = View.VISIBLE
                        val usdtNum = MoneyUtils.div(MoneyUtils.getRealMoney(s.toString()), usdtRate).toDouble()
                        val newNum = MoneyUtils.formatNumberBig2(usdtNum)
                        tvUsdtNum?.text = String.format(context.getString(R.string.pay_usdt_num_new), newNum)
                    } else {
                        tvUsdtNum?.visibility = View.GONE
                    }
                }
            })
        }

        // Prefixes the tip with "5." and makes the customer-service phrase clickable, opening a
        // work order through the lazy service.
        TextStyleUtils.setSelectStyleText(context,"5."+context.getString(R.string.pay_tips_usdt_bind),context.getString(R.string.pay_customer_service),R.color.color_theme1,tvTips4){
            feedBackServiceBizService.validateWorkOrder(5,context.getString(R.string.user_withdraw))
        }
        tvPay?.setOnClickListener {
            val inputString = StringBuilder()
            val content = edtMoney?.text.toString()
            // Trim leading and trailing characters <= ' '
            var first = 0
            var endIndex = content.length - 1
            var isStart = false
            // Example: "  12 " gives first=2, endIndex=3, and so "12". All-blank or empty input
            // ends with first past endIndex, leaving an empty string.
            while (first <= endIndex) {
                val value = content[if (!isStart) first else endIndex]
                if (!isStart) {
                    if (value.toInt() > 32) {
                        isStart = true
                    } else {
                        first++
                    }
                } else {
                    if (value.toInt() > 32) {
                        break
                    } else {
                        endIndex--
                    }
                }
            }
            inputString.append(content.subSequence(first, endIndex + 1).toString())

            // The trimmed text is parsed to an Int in whole units before validation.
            payInfo(NumberUtils.getStrintToInt(inputString.toString()))
        }

        val sessionuserbean = SessionManager.getDefault().sessionUser
        // The time-window tip is only filled when usdtFlash has at least two entries. The first
        // two are passed as start and end, and the result is shown with the GMT label.
        if (sessionuserbean?.usdtFlash != null && sessionuserbean.usdtFlash!!.size >= 2) {
            val start = sessionuserbean.usdtFlash!![0]
            val end = sessionuserbean.usdtFlash!![1]
            val times = TimesUtils.getCurrentTimes(start, end)
            tvTips5?.text = resources.getString(R.string.pay_tips_usdt_flash_bind_4, times[0], times[1], TimesUtils.getGmt())
        }


    }

    /**
     * Stores the config that payInfo validates against, then refreshes the fee tip and the
     * min/max/multiple tips from its usdtFlash part. A null usdtFlash leaves every tip unchanged.
     */
    fun setLiveConfigIncomep(liveConfigIncomep: LiveConfigIncomep?) {
        mLiveConfigIncomep = liveConfigIncomep
        if (liveConfigIncomep?.usdtFlash != null) {
            val perTaxRate = liveConfigIncomep?.usdtFlash?.perTaxRate
            // A zero tax rate switches both fee texts to their free variants. Any other rate is
            // shown through MoneyUtils.getRealMoney, with a "%" suffix on tvPayFree.
            if (perTaxRate == 0f) {
                tvTips3?.text = context.getString(R.string.pay_tips_usdt_flash_bind_free_3)
                tvPayFree?.text = context.getString(R.string.pay_withdraw_flash_free)
            } else {
                tvTips3?.text = String.format(context.getString(R.string.pay_tips_usdt_flash_bind_3), MoneyUtils.getRealMoney(perTaxRate!!).toFloat())
                tvPayFree?.text = String.format(context.getString(R.string.pay_withdraw_cost), MoneyUtils.getRealMoney(perTaxRate!!).toFloat().toString() + "%")
            }
        }
        if (liveConfigIncomep?.usdtFlash != null) {
            // Tips use the real* values for display, while payInfo checks against the per* values.
            setMinAndMax(liveConfigIncomep.usdtFlash.realMinAmount, liveConfigIncomep.usdtFlash.realMaxAmount, liveConfigIncomep.usdtFlash.realCardinalNumber)
        }
    }

    fun setErcText(ercText: String?) {
        if (bindview != null) {
            bindview!!.setText(HideUtils.hideUsdtNo(ercText))
        }
    }

    fun setTextName(name: String?) {
        if (bindview != null) {
            bindview!!.setTextName(name)
        }
    }

    fun setTextExchangeName(exchange: Double?) {
        usdtRate = exchange ?: 0.0
        var rate: String
        // A missing or zero rate marks the exchange as unavailable. It shows "N/A" and keeps both the pay
        // button and the USDT preview off.
        if (usdtRate == 0.0) {
            isExchange = false
            rate = "N/A"
        } else {
            isExchange = true
            rate = exchange.toString()+""
        }
        if (tvExchangeBtn != null) {
            tvExchangeBtn!!.setText(String.format(context.getString(R.string.pay_exchange_rate), rate))
        }
    }

    /**
     * The button is enabled only when a rate is set and enable is true. The background swaps
     * between two drawables, and the text color is white in both states.
     */
    fun enableBindBtn(enable: Boolean) {
        val enableBtn = isExchange && enable
        tvPay?.isEnabled=enableBtn
        tvPay?.setBackgroundResource(if (enableBtn) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvPay?.setTextColor(ContextCompat.getColor(context,R.color.color_text_white))
    }
    fun setMinAndMax(min: Int, max: Int, num: Int) {
        tvTips1?.text = String.format(context.getString(R.string.pay_tips_usdt_bind_1), min.toString(), max.toString())
        tvTips2?.text = String.format(context.getString(R.string.pay_tips_usdt_bind_2), num)
    }

    interface PayOnClickListener {
        fun payOnClick(money: String?)
    }


    /**
     * Validates an amount in whole units and then either shows an error dialog or opens the
     * confirmation dialog. A missing config and a failed pay-time check both return before any
     * dialog.
     */
    private fun payInfo(money: Int) {
        if (mLiveConfigIncomep == null) {
            ToastUtils.showShort(context.getString(R.string.error_withdraw))
            return
        }
        val sessionuserbean = SessionManager.getDefault().sessionUser
        if (!PayUtils.checkPayTime(sessionuserbean?.usdtFlash)) {
            return
        }
        val usdtNewConfigp = mLiveConfigIncomep?.usdtFlash
        var msgBizContent: String? = null
        // The labeled run makes each return@content stop at the first failing rule, so only one
        // message is shown, checked in the order below.
        run content@{
            // A zero balance gets its own message before the insufficient-balance comparison.
            if ((mLiveConfigIncomep != null && mLiveConfigIncomep!!.withdrawAmount == (0).toLong())) {
                msgBizContent=context.getString(R.string.error_withdraw_balance)
                return@content
            }
            // Example: withdrawAmount 3000 with money 50 gives 3000 < 5000, which is insufficient.
            if ((mLiveConfigIncomep?.withdrawAmount ?: 0) < money*100) {
                msgBizContent=context.getString(R.string.error_withdraw_balance_enough)
                return@content
            }
            if ((money*100) < (usdtNewConfigp?.perMinAmount ?: 0)) {
                msgBizContent=String.format(context.getString(R.string.pay_withdraw_lowest), usdtNewConfigp?.realMinAmount)
                return@content
            }
            // When perCardinalNumber is set, the amount in hundredths must be an exact multiple of it.
            if ((usdtNewConfigp?.perCardinalNumber ?: 0).let { it != 0 && money*100 % it != 0 }) {
                // Example: perCardinalNumber 1000 accepts 50 (5000) but rejects 55 (5500 % 1000 =
                // 500).
                msgBizContent=String.format(context.getString(R.string.pay_withdraw_lowest_multiple), usdtNewConfigp?.realCardinalNumber)
                return@content
            }
            // The lower bound was already checked above, so only the upper bound can fail here. A
            // missing perMaxAmount counts as 0.
            if ((money*100) < (usdtNewConfigp?.perMinAmount ?: 0) || (money*100) > (usdtNewConfigp?.perMaxAmount ?: 0)) {
                msgBizContent=( String.format(context.getString(R.string.pay_withdraw_between_tips), usdtNewConfigp?.realMinAmount, usdtNewConfigp?.realMaxAmount))
                return@content
            }

        }

        // The error dialog is shown before setStatus(1) is applied.
        if (msgBizContent!=null) {
            val jumpDialog = JumpDialog(AppManager.getAppManager().topActivity)
            jumpDialog.setTtitle(context.getString(R.string.common_tips))
            jumpDialog.setContent(msgBizContent)
            jumpDialog.show()
            jumpDialog.setStatus(1)
            return
        }

        if (moneyDialog != null) {
            moneyDialog!!.show()
        }
        // Tax is in whole units. For example, money 100 at perTaxRate 2 gives tex 2.0, and
        // MoneyUtils.sub of money and tex is then divided by usdtRate.
        val tex=money*(usdtNewConfigp?.perTaxRate?:0f)/100
        val realTemp = MoneyUtils.sub(money, tex)
        val usdtNum = MoneyUtils.div(realTemp.toDouble(), usdtRate).toDouble()
        if (moneyDialog != null) {
            // The dialog receives the amount in hundredths, the tax in whole units and the USDT
            // count as a Float, after it has already been shown.
            moneyDialog!!.setUsdtText(money*100, tex, usdtNum.toFloat())
        }
    }
}
