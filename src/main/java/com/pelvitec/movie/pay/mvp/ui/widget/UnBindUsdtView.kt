/*
 * A LinearLayout form for a USDT address that inflates its layout, looks up its child views and
 * then attaches listeners, in that order. Typing in the address field switches the bind button on
 * or off. Taps on that button go to `mOnClickListener`, which the host sets. The host fills in
 * tips and the fee with `initWalletTips`, `setPayFree` and `setTips2Text`, and reads the input
 * with `getUsdtText`.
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

import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R

class UnBindUsdtView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {
    var tvTips2: TextView? = null
    var tvTips3: TextView? = null
    var tvTips4: TextView? = null
    var etUsdt: EditText? = null
    var tvPayFree: TextView? = null
    var tvUsdt: TextView? = null
    var mOnClickListener: OnClickListener? = null
    /**
     * Resolved only on the first tap of the customer-service link, not at construction. The `as`
     * cast throws if the route yields null or another type.
     */
    private val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * `initId` must run after `initView` because `findViewById` finds nothing until the layout is
     * added, which would leave every field null and every `?.` call a no-op.
     */
    init {
        initView()
        initId()
        initListener()
    }

    fun initView() {
        // Inflating with a null parent drops the XML root's layout params, so the next line sets
        // both dimensions to -1 (MATCH_PARENT).
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_unbind_usdt, null, false)
        rootView.layoutParams = LayoutParams(-1, -1)
        addView(rootView)
    }

    fun initId() {
        etUsdt = findViewById(R.id.et_usdt)
        tvTips2 = findViewById(R.id.tv_tips2)
        tvTips3 = findViewById(R.id.tv_tips3)
        tvTips4 = findViewById(R.id.tv_tips4)
        tvUsdt = findViewById(R.id.tv_usdt)
        tvPayFree = findViewById(R.id.tv_pay_free)
    }

    fun initListener() {
        etUsdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field disables the button, while any character, even a space, enables
                // it.
                enableBindBtn(s.toString().isNotEmpty())

            }

        })
        // Makes the customer-service phrase inside tips 3 tappable in the theme color. A tap files
        // a work order with 5 and the withdraw label.
        TextStyleUtils.setSelectStyleText(context, context.getString(R.string.pay_tips_usdt_3),
            context.getString(R.string.pay_customer_service), R.color.color_theme1, tvTips3) {
            feedBackServiceBizService.validateWorkOrder(
                5, context.getString(R.string.common_withdraw)
            )
        }

        // This only forwards the tap, and a disabled button delivers no click, so the host's
        // listener fires only after some text is entered.
        tvUsdt?.setOnClickListener { v ->
            mOnClickListener?.onClick(v)
        }
    }

    /**
     * A null help object hides tips 4, and otherwise it is shown only when `showDes()` is true.
     */
    fun initWalletTips(depositHelp: DepositHelp?) {
        if (depositHelp == null) {
            tvTips4?.visibility = View.GONE
            return
        }
        val canShow: Boolean = depositHelp.showDes()
        tvTips4?.visibility = if (canShow) View.VISIBLE else View.GONE
        if (canShow) {
            context.apply {
                TextStyleUtils.setSelectStyleText(
                    this,
                    getString(R.string.pay_tips_usdt_4),
                    getString(R.string.pay_create_wallet_tips).lowercase(),
                    R.color.color_theme1,
                    tvTips4
                ) {
                    // The keys, spelled as they are, must match what the helper screen reads, and
                    // absent addresses are sent as empty strings.
                    val bundle = Bundle()
                    bundle.putString("DATA", depositHelp.text)
                    bundle.putString("title", getString(R.string.pay_create_wallet_tips))
                    bundle.putString("iamge_path", depositHelp.getFileAddress() ?: "")
                    bundle.putString("web_url", depositHelp.getWebAddress() ?: "")
                    StartActivityUtils.startPayHelper(bundle)
                }
            }
        }


    }

    fun setPayFree(text: String?) {
        tvPayFree?.text = text ?: ""
    }

    /**
     * Only the background changes with the state, and the text stays white either way.
     */
    fun enableBindBtn(isEnable: Boolean) {
        tvUsdt?.isEnabled = isEnable
        tvUsdt?.setBackgroundResource(if (isEnable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tvUsdt?.setTextColor(ContextCompat.getColor(context, R.color.color_text_white))
    }

    fun setTips2Text(time: Long) {
        tvTips2?.apply {
            text = String.format(
                context.getString(R.string.pay_tips_usdt_2),
                TimesUtils.getWeekOfDate(time)
            )
        }
    }

    fun getUsdtText(): String {
        // Returns the raw text, untrimmed, or an empty string if the field was not found.
        return etUsdt?.text?.toString() ?: ""
    }

}
