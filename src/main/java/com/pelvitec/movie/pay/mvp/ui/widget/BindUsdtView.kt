/*
 * A withdrawal form for USDT that inflates its layout, finds its child views and wires its
 * listeners, in that order, when it is constructed. The host supplies a config object through
 * setLiveConfigIncomep and fills the labels and tips through the text setters. Tapping pay parses
 * the entered whole-unit amount, multiplies it by 100 and checks it against the balance and the
 * per-withdrawal limits in the config. The first rule that fails is shown in a tips dialog; if
 * none fails, a confirmation dialog opens. Confirming that dialog sends the amount back through
 * PayOnClickListener.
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
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep

class BindUsdtView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(
    context, attributeSet
) {
    var bindview: BindView? = null
    var edtMoney: EditText? = null
    var tvTips1: TextView? = null
    var tvTips2: TextView? = null
    var tvTips3: TextView? = null
    var tvTips4: TextView? = null
    var tvTips5: TextView? = null
    var tvPay: TextView? = null
    var tvPayFree: TextView? = null
    var payOnClickListener: PayOnClickListener? = null
    var mLiveConfigIncomep: LiveConfigIncomep? = null
    private var moneyDialog: WithDrawMoneyDialog? = null

    /**
     * Resolved through the router path the first time it is used, which is when the
     * customer-service text is tapped; the cast throws if the returned object is not this
     * interface.
     */
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri(
            "/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * The order matters: initId needs the views inflated by initView, and initListener uses the
     * views that initId found.
     */
    init {
        initView()
        initId()
        initListener()
    }


    fun initView() {
        // Inflated without a parent, so layout params are set by hand before the view is added as
        // this layout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_bind_usdt, null, false)
        view.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(view)
    }

    fun initId() {
        bindview = findViewById<BindView>(R.id.bv_bank_card)
        edtMoney = findViewById<EditText>(R.id.edt_money)
        tvTips1 = findViewById<TextView>(R.id.tv_tips1)
        tvTips2 = findViewById<TextView>(R.id.tv_tips2)
        tvTips3 = findViewById<TextView>(R.id.tv_tips3)
        tvTips4 = findViewById<TextView>(R.id.tv_tips4)
        tvTips5 = findViewById<TextView>(R.id.tv_tips5)
        tvPay = findViewById<TextView>(R.id.tv_pay)
        tvPayFree = findViewById<TextView>(R.id.tv_pay_free)
    }

    fun initListener() {
        /*** 支付提示 */
        moneyDialog = WithDrawMoneyDialog(AppManager.getAppManager().topActivity)
        moneyDialog?.setOnClickListener(View.OnClickListener() {
            // The dialog's amount is divided by 100 before it is passed on as a string; a null
            // dialog amount gives "0".
            payOnClickListener?.payOnClick(((moneyDialog?.getWithMoney() ?: 0) / 100).toString())
            moneyDialog?.dismiss()
        })


        edtMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled whenever the field holds any text, whitespace included,
                // because the untrimmed length is checked.
                enableBindBtn(s.toString().length > 0)
            }
        })



        /*** 客服 */
        TextStyleUtils.setSelectStyleText(context,
            "7." + context.getString(R.string.pay_tips_usdt_bind),
            context.getString(R.string.pay_customer_service),
            R.color.color_theme1,
            tvTips5) {
            // Runs when the highlighted customer-service span is clicked, passing code 5 and the
            // withdraw label.
            feedBackServiceBizService.validateWorkOrder(5,
                context.getString(R.string.common_withdraw))
        }

        /*** 支付 */
        tvPay?.setOnClickListener() {
            // Spaces and control characters are trimmed from both ends before the text is parsed
            // to an Int.
            val txt: CharSequence = edtMoney?.text.toString().trim { it <= ' ' }
            payInfo(NumberUtils.getStrintToInt(txt.toString()))
        }
    }

    fun setLiveConfigIncomep(mLiveConfigIncomep: LiveConfigIncomep?) {
        this.mLiveConfigIncomep = mLiveConfigIncomep
    }


    fun setPayBtnText(payBtnText: String?) {
        // A null falls back to the default confirm label.
        tvPay?.text = payBtnText ?: context.getString(R.string.pay_withdraw_sure)
    }


    /**
     * 设置usdt
     */
    fun setErcText(text: String?) {
        // The address is passed through HideUtils.hideUsdtNo before it is shown.
        bindview?.setText(HideUtils.hideUsdtNo(text))
    }


    /**
     * 设置用户名
     */
    fun setTextName(text: String?) {
        bindview?.setTextName(text)
    }

    fun enableBindBtn(isEnable: Boolean) {
        tvPay?.isEnabled = isEnable
        // Only the background differs between the enabled and disabled states; the text colour is
        // white in both.
        tvPay?.setBackgroundResource(if (isEnable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvPay?.setTextColor(ContextCompat.getColor(context, R.color.color_text_white))
    }

    fun setMinAndMax(min: Int, max: Int, num: Int) {
        tvTips1?.text = String.format(context.getString(R.string.pay_tips_usdt_bind_1),
            min.toString(),
            max.toString())
        tvTips2?.text = String.format(context.getString(R.string.pay_tips_usdt_bind_2), num)
    }

    fun setTips4Text(time: Long) {
        tvTips3?.text = String.format(context.getString(R.string.pay_tips_usdt_bind_3),
            TimesUtils.getWeekOfDate(time))
    }

    fun setPayFree(num: Float) {
        // A fee of exactly 0 shows the free label in both places; any other rate is formatted with
        // a "%" suffix, so 1.5 becomes "1.5%".
        if (num == 0f) {
            tvPayFree?.text = context.getString(R.string.pay_withdraw_free)
            tvTips4?.text = "6." + context.getString(R.string.pay_withdraw_free)
        } else {
            tvPayFree?.text =
                String.format(context.getString(R.string.pay_withdraw_cost), num.toString() + "%")
            tvTips4?.text =
                "6." + String.format(context.getString(R.string.pay_withdraw_fee),
                    num.toString() + "%")
        }
    }


    private fun payInfo(money: Int) {
        if (mLiveConfigIncomep == null) {
            ToastUtils.showShort(context.getString(R.string.error_withdraw))
            return
        }
        var message: String? = null
        val mUsdtinfo = mLiveConfigIncomep?.usdt
        // The amount is scaled by 100 to match the config amounts, so an entry of 50 becomes 5000.
        val money1 = money * 100
        // The checks run in order and only the first failure sets message: zero balance, balance
        // below the request, below the minimum, not a multiple of the cardinal number, or outside
        // min–max.
        if (mLiveConfigIncomep?.withdrawAmount != null && mLiveConfigIncomep?.withdrawAmount == 0L) {
            message = context.getString(R.string.error_withdraw_balance)
        } else if ((mLiveConfigIncomep?.withdrawAmount
                ?: 0L) < money1
        ) {
            message = context.getString(R.string.error_withdraw_balance_enough)
        } else if (money1 < (mUsdtinfo?.perMinAmount ?: 0)) {
            message = String.format(
                context.getString(R.string.pay_withdraw_lowest),
                mUsdtinfo?.realMinAmount
            );
        } else if ((mUsdtinfo?.perCardinalNumber ?: 0).let { it != 0 && money1 % it != 0 }) {
            message = String.format(
                context.getString(R.string.pay_withdraw_lowest_multiple),
                mUsdtinfo?.realCardinalNumber
            );
        } else if (money1 < (mUsdtinfo?.perMinAmount ?: 0) ||
            money1 > (mUsdtinfo?.perMaxAmount ?: 0)
        ) {
            message = String.format(
                context.getString(R.string.pay_withdraw_between_tips),
                mUsdtinfo?.realMinAmount,
                mUsdtinfo?.realMaxAmount
            );
        }
        if (message != null) {
            // Throws if there is no top activity.
            val mJumpDialog = JumpDialog(AppManager.getAppManager().topActivity!!)
            mJumpDialog.setTtitle(context.getString(R.string.common_tips))
            mJumpDialog.setContent(message)
            mJumpDialog.show()
            // setStatus is called after show.
            mJumpDialog.setStatus(1)
            return
        }
        moneyDialog?.show()
        // money1 is divided by 100 with integer division, then multiplied by the Float rate; 5000
        // at a rate of 0.02 gives 50 × 0.02 = 1.0, and the net amount passed is 5000 − 1.0.
        var tax = (money1 / 100) * (mUsdtinfo?.perTaxRate ?: 0f)
        moneyDialog?.setText(money1, tax, money1 - tax)
    }

    /**
     * Implemented by the host, which receives the confirmed amount as a string.
     */
    interface PayOnClickListener {
        fun payOnClick(money: String)
    }
}
