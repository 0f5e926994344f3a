/*
 * Presents a withdrawal form: the user types a whole amount, it is checked against balance and
 * per-withdrawal rules, and then either an error dialog or a confirmation dialog appears. The init
 * block inflates and binds the views, then wires the text watcher, the pay button and the
 * confirmation dialog. The host must call setLiveConfigIncomep before a withdrawal can pass
 * validation, and bindPayConfig to fill in the numbered tip lines. On confirmation the amount is
 * handed to payOnClickListener.
 */
package com.pelvitec.movie.pay.mvp.ui.widget

import android.content.Context
import android.os.Bundle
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
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.widget.BindView
import com.pelvitec.movie.commonres.widget.WithDrawMoneyDialog
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig
import com.pelvitec.movie.pay.mvp.utils.PayUtils

class BindBobiView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    var tvPay: TextView? = null
    var mLiveConfigIncomep: LiveConfigIncomep? = null
    var edtMoney: EditText? = null
    var tvPayFree: TextView? = null
    var bindview: BindView? = null
    private var moneyDialog: WithDrawMoneyDialog? = null
    private var bobiDownload: String=""

    fun initView() {
        // The layout is inflated without a parent, so its layout params are set here by hand
        // before it is added.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_bind_bobi, null, false)
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(view)
        // These lookups search this layout's own children, so they only work after addView.
        bindview = findViewById<BindView>(R.id.bv_bank_card)
        edtMoney = findViewById<EditText>(R.id.edt_money)
        tvPay = findViewById<TextView>(R.id.tv_pay)
        tvPayFree = findViewById<TextView>(R.id.tv_pay_free)
    }

    /**
     * The service is looked up by path on first use, which is the first tap on the
     * customer-service link.
     */
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }
    private var payConfig: PayConfig? = null

    /**
     * Tips 1 to 6 are fixed. tv_bobi_know_g is shown as number 7 only when the help document has a
     * file address, which pushes tv_bobi_know_h to 8. Otherwise g is hidden and h stays 7.
     */
    private fun drawView() {
        setTip(R.id.tv_bobi_know_a, 1, R.string.pay_bobi_know_1)
        setTip(R.id.tv_bobi_know_b, 2, R.string.pay_bobi_know_2)
        setTip(R.id.tv_bobi_know_c, 3, R.string.pay_bobi_know_3)
        setTip(R.id.tv_bobi_know_d, 4, R.string.pay_bobi_know_4)
        setTip(R.id.tv_bobi_know_e, 5, R.string.pay_bobi_know_e)
        setTip(R.id.tv_bobi_know_f, 6, R.string.pay_bobi_know_5)
        var index = 7
        if (payConfig != null) {
            if (payConfig!!.helpDoc.fileAddress.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_bobi_know_g).visibility = View.VISIBLE
                setTip(R.id.tv_bobi_know_g, index++, R.string.pay_bobi_know_h)
            } else {
                findViewById<TextView>(R.id.tv_bobi_know_g).visibility = View.GONE
            }
        }
        setTip(R.id.tv_bobi_know_h, index, R.string.pay_bobi_know_7)

        // Styling runs after setTip, so the clickable coloured span is found inside the already
        // numbered text.
        val tvBobiKnow4 = findViewById<TextView>(R.id.tv_bobi_know_d)
        TextStyleUtils.setSelectStyleText(
            context,
            tvBobiKnow4.text.toString(),
            context.getString(R.string.pay_customer_service),
            R.color.color_theme1,
            tvBobiKnow4
        ) {
            feedBackServiceBizService.validateWorkOrder(
                5,
                context.getString(R.string.common_withdraw)
            )
        }
        // The listener is attached even when this line is hidden. A tap does nothing if payConfig
        // has no help document.
        val tvBobiKnow7 = findViewById<TextView>(R.id.tv_bobi_know_g)
        TextStyleUtils.setSelectStyleText(
            context,
            tvBobiKnow7.text.toString(),
            context.getString(R.string.pay_bobi_know_h),
            R.color.color_theme1,
            tvBobiKnow7
        ) {
            val bundle = Bundle()
            val helpDoc = payConfig?.helpDoc
            if (helpDoc != null) {
                bundle.putString("DATA", helpDoc.text)
                bundle.putString(
                    "title",
                    context.getString(R.string.pay_create_wallet_tips)
                )
                // Null addresses are passed on as empty strings.
                bundle.putString("iamge_path", helpDoc.fileAddress ?: "")
                bundle.putString("web_url", helpDoc.webAddress ?: "")
                StartActivityUtils.startPayHelper(bundle)
            }
        }
        val tvBobiKnow8 = findViewById<TextView>(R.id.tv_bobi_know_h)
        TextStyleUtils.setSelectStyleText(
            context,
            tvBobiKnow8.text.toString(),
            context.getString(R.string.pay_bobi_know_7),
            R.color.color_theme1,
            tvBobiKnow8
        ) {
            // bobiDownload stays empty until bindPayConfig supplies it.
            StartActivityUtils.openOutWeb(context, bobiDownload)
        }
    }

    /**
     * For example, sortNum 3 gives "3." followed by the string resource text.
     */
    private fun setTip(viewId: Int, sortNum: Int, descId: Int) {
        findViewById<TextView>(viewId).text = sortNum.toString() + "." + context.getString(descId)
    }


    /**
     * If the host leaves this null, confirming only closes the dialog.
     */
    var payOnClickListener: PayOnClickListener? = null

    // Runs after all property initializers so the views bound in initView are kept
    init {
        initView()

        initListener()
    }

    interface PayOnClickListener {
        fun payOnClick(money: String)
    }

    fun initListener() {
        // The dialog is created once, for whichever activity is on top while this view is being
        // built.
        moneyDialog = WithDrawMoneyDialog(AppManager.getAppManager().topActivity)
        moneyDialog?.setOnClickListener {
            // The dialog's withMoney is divided by 100 and sent as a string. If the dialog or the
            // value is null, 0 is used.
            payOnClickListener?.payOnClick(((moneyDialog?.withMoney ?: 0) / 100).toString())
            moneyDialog?.dismiss()
        }
        edtMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button. Numeric and rule checks happen only in
                // payInfo.
                enableBindBtn(s.toString().isNotEmpty())
            }

        })
        tvPay?.setOnClickListener {
            // The trimmed text goes through NumberUtils.getStrintToInt, which gives the whole
            // amount in the unit the user typed.
            payInfo(NumberUtils.getStrintToInt(edtMoney?.text.toString().trim()))
        }
    }


    fun setLiveConfigIncomep(mLiveConfigIncomep: LiveConfigIncomep?) {
        this.mLiveConfigIncomep = mLiveConfigIncomep
    }

    fun setBobiAdr(text: String?) {
        // If bv_bank_card was not found, this setter and setTextName do nothing.
        if (bindview != null) {
            bindview?.setText(text)
        }
    }

    fun setTextName(text: String?) {
        if (bindview != null) {
            bindview?.setTextName(text)
        }
    }

    /**
     * Only the background changes with the state. The text colour is the same in both cases.
     */
    fun enableBindBtn(isEnable: Boolean) {
        tvPay?.isEnabled = isEnable
        tvPay?.setBackgroundResource(if (isEnable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvPay?.setTextColor(ContextCompat.getColor(context, R.color.color_text_white))
    }

    /**
     * drawView writes the numbered tip texts first, then the PayUtils calls fill those same views
     * with the config's limits.
     */
    fun bindPayConfig(payConfig: PayConfig, bobiDownload: String) {
        this.payConfig = payConfig
        this.bobiDownload=bobiDownload
        this.drawView()
        PayUtils.putStringValue(
            findViewById<TextView>(R.id.tv_bobi_know_a),
            payConfig.perMinAmountDollar,
            payConfig.perMaxAmountDollar
        )
        //货币的基数
        PayUtils.putStringValue(findViewById<TextView>(R.id.tv_bobi_know_b), payConfig.perCardinalNumberDollar)
        //每次提现的税率
        PayUtils.putStringValue(
            findViewById<TextView>(R.id.tv_bobi_know_c), payConfig.showPerTaxRate().toString() + "%"
        )

        // The session user may be absent, in which case PayUtils receives a null time.
        val sessionUser = SessionManager.getDefault().getSessionUser()
        PayUtils.setWithdrawTime(
            sessionUser?.bobiTime,
            findViewById<TextView>(R.id.tv_bobi_know_e)
        )
    }

    fun setPayFree(text: String?) {
        findViewById<TextView>(R.id.tv_pay_free).text = text
    }

    /**
     * Runs the checks in a fixed order: config present, withdrawal time allowed, then the balance
     * and rule checks below. The first failing check decides the message.
     */
    private fun payInfo(money: Int) {
        if (mLiveConfigIncomep == null) {
            ToastUtils.showShort(context.getString(R.string.error_withdraw))
            return
        }
        val sessionUser = SessionManager.getDefault().getSessionUser()
        if (!PayUtils.checkPayTime(
                sessionUser?.bobiTime
            )
        )
            // When the time check fails, the method returns here without showing either dialog.
            return
        val perUserWithdrawRule = mLiveConfigIncomep?.bobipay
        // The amount is scaled by 100 so it can be compared with withdrawAmount and the rule
        // fields in the same units. For example, 50 becomes 5000.
        val money100 = money * 100
        var errorTips: String? = null
        // Both the balance and the amount are compared in scaled units. A balance of 3000 with
        // money 50 (5000) gives the not-enough message.
        errorTips = if (mLiveConfigIncomep?.withdrawAmount == 0L) {
            context.getString(R.string.error_withdraw_balance)
        } else if (((mLiveConfigIncomep?.withdrawAmount ?: 0L)) < money100) {
            context.getString(R.string.error_withdraw_balance_enough)
        } else if ((money100) < (perUserWithdrawRule?.perMinAmount ?: 0)) {
            String.format(
                context.getString(R.string.pay_withdraw_lowest),
                perUserWithdrawRule?.perMinAmountDollar
            )
        } else if ((perUserWithdrawRule?.perCardinalNumber
                ?: 0).let { it != 0 && (money100) % it != 0 }
        ) {
            String.format(
                context.getString(R.string.pay_withdraw_lowest_multiple),
                perUserWithdrawRule?.perCardinalNumberDollar
            )
        } else if ((money100) < (perUserWithdrawRule?.perMinAmount
                ?: 0) || (money100) > (perUserWithdrawRule?.perMaxAmount ?: 0)
        ) {
            String.format(
                context.getString(R.string.pay_withdraw_between_tips),
                perUserWithdrawRule?.perMinAmountDollar,
                perUserWithdrawRule?.perMaxAmountDollar
            )
        } else {
            null
        }
        if (errorTips != null) {
            // This throws if no activity is currently on top.
            JumpDialog(AppManager.getAppManager().topActivity!!).apply {
                setTtitle(this@BindBobiView.context.getString(R.string.common_tips))
                setContent(errorTips)
                show()
                setStatus(1)
            }

        } else {
            moneyDialog?.show()
            // Dividing money100 by 100 gives the entered amount back, and the tax is that amount
            // times the rate. For example, money 50 with perTaxRate 2 gives taxFee 100.0 and a net
            // amount of 4900.0.
            val rur = perUserWithdrawRule?.perTaxRate ?: 0f
            val taxFee = (money100 / 100) * rur
            moneyDialog?.setText(money100, taxFee, money100-taxFee)
            // The dialog's intro link opens the same bobiDownload address as the last tip line.
            moneyDialog?.showBobiIntro {
                StartActivityUtils.openOutWeb(context,bobiDownload)
            }
        }
    }
}
