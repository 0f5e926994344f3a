/*
 * Builds a bank-card binding form inside a LinearLayout and tracks whether it is complete enough
 * to submit. On construction it inflates the layout, looks up its child views, shows a fee-time
 * tip when the session user has at least two bankcard entries, and wires up the listeners. The
 * three flags in isTrue are set by two text watchers and by choosing a bank from the popup, and
 * every change re-evaluates whether the pay button is enabled. The host supplies the bank list
 * through setList, handles pay clicks through setPayClickListener, and reads the entered data from
 * bankInfo.
 */
package com.pelvitec.movie.pay.mvp.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.BuyView
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.BankInfoListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.pay.bean.BankInfop
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq

import java.util.Locale

class UnBindVNBankView : LinearLayout {
    private lateinit var bv_bank_account: BuyView
    internal lateinit var bv_bank_name: BuyView
    private lateinit var bv_bank_user_name: BuyView
    private lateinit var tv_pay: TextView
    private lateinit var text_apply: TextView
    private lateinit var tv_tips_three: TextView
    var mOnClickListener: View.OnClickListener? = null
    private var listps: List<BankInfop>? = null
    private var selectedBankInfo: BankInfop? = null
    /**
     * Index 0 means the account is non-blank, 1 means a bank has been chosen, and 2 means the
     * holder name is non-blank. All start false.
     */
    val isTrue = BooleanArray(3)

    /**
     * Resolved through the router path on first use. The cast throws if the router returns a
     * different type.
     */
    val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    val feedBackServiceBizService: FeedBackServiceBizService by lazy {
        ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl") as FeedBackServiceBizService
    }

    /**
     * This is the only constructor and it requires attrs, so the view can be created from XML, and
     * initView runs during construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        val moduleView = LayoutInflater.from(context).inflate(R.layout.widget_unbind_vnbank, null, false)
        moduleView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        addView(moduleView)

        // This must run before the steps below, because they touch lateinit views that throw if
        // accessed before assignment.
        initFindViewById()

        val sessionUser = SessionManager.getDefault().sessionUser
        // This throws NullPointerException when there is no session user. Only the first two
        // bankcard entries feed TimesUtils.getCurrentTimes, and times[0] and times[1] fill the
        // format string.
        val datas = sessionUser!!.bankcard
        if (datas.size >= 2) {
            tv_tips_three.visibility = View.VISIBLE
            val times = TimesUtils.getCurrentTimes(datas[0], datas[1])
            val tips = String.format(context.getString(R.string.pay_fee_time), times[0], times[1], TimesUtils.getGmt())
            tv_tips_three.text = "3." + tips
        } else {
            tv_tips_three.visibility = View.GONE
        }
        setOnTextChange()
    }

    fun setOnTextChange() {
        val string = "2." + context.getString(R.string.pay_unbind_usdt_tips)
        val gocs_string = context.getString(R.string.pay_customer_service).lowercase(Locale.getDefault())
        // Only the lowercased customer-service phrase inside the "2." tip is styled and clickable.
        // Tapping it calls validateWorkOrder(5, withdraw label).
        TextStyleUtils.setSelectStyleText(context, string, gocs_string, R.color.theme, text_apply) {
            feedBackServiceBizService.validateWorkOrder(5, context.getString(R.string.common_withdraw))
        }

        // The watchers write isTrue[0] and isTrue[2]. Index 1 is set only by the bank popup.
        bv_bank_account.getEditTextView().addTextChangedListener(BankTextWatcher(0))
        bv_bank_user_name.getEditTextView().addTextChangedListener(BankTextWatcher(2))
        bv_bank_name.setOnClickListener {
            // When setList was never called or was given an empty list, a toast appears instead of
            // the popup.
            if (listps != null && listps!!.size > 0) {
                onScrollTopListener?.scrollTop()
                mPopupWindowService.bankView(AppManager.getAppManager().topActivity, listps, object : BankInfoListener {
                    override fun onSelect(info: BankInfop?) {
                        selectedBankInfo = info
                        // This throws if the popup reports a null info. Once set, isTrue[1] is
                        // never cleared.
                        bv_bank_name.setTextView(info!!.bankName)
                        isTrue[1] = true
                        enableBindBtn()
                    }
                })
            } else {
                ToastUtils.showShort(context.getString(R.string.nodata_bank))
            }
        }
        tv_pay.setOnClickListener { v ->
            mOnClickListener?.onClick(v)
            onScrollTopListener?.scrollTop()
        }
    }


    fun setPayClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    //是否"下一步"按钮是否启用
    val enableBtn: Boolean
        get() {
            // Returns on the first false flag. For example, [true, true, false] returns false at i
            // = 2.
            for (i in isTrue.indices) {
                if (!isTrue[i]) {
                    return false
                }
            }
            return true
        }

    fun enableBindBtn() {
        tv_pay.isEnabled = enableBtn
        // The getter is evaluated twice here. The text colour is the same in both states.
        tv_pay.setBackgroundResource(if (enableBtn) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tv_pay.setTextColor(ContextCompat.getColor(context, R.color.color_text_white))
    }

    fun setList(listps: List<BankInfop>) {
        this.listps = listps
    }

    //获取页面上的添加的基本信息
    val bankInfo: BindBankInfoq
        get() {
            val bean = BindBankInfoq()
            bean.bankAccount = bv_bank_account.getEditText()
            // With no bank chosen, null goes to StringUtils.emptyString, while country and
            // currencyCode stay null. Account and holder name are copied untrimmed.
            bean.bankCode = StringUtils.emptyString(if (selectedBankInfo != null) selectedBankInfo!!.bankCode else null)
            bean.bankName = StringUtils.emptyString(if (selectedBankInfo != null) selectedBankInfo!!.bankName else null)
            bean.bankUserName = bv_bank_user_name.getEditText()
            bean.country = if (selectedBankInfo != null) selectedBankInfo!!.country else null
            bean.currencyCode = if (selectedBankInfo != null) selectedBankInfo!!.currencyCode else null
            return bean
        }

    inner class BankTextWatcher(private val position: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Trim leading and trailing whitespace before checking for content
            var end = s.toString().length - 1
            var start = 0
            var next = false
            // Advances start past characters <= ' ' (spaces and control characters), then switches
            // to pulling end back. The loop ends when start passes end or when end hits a visible
            // character.
            while (start <= end) {
                val barrier = if (next) end else start
                val isWhiteSpace = s.toString()[barrier] <= ' '
                if (next) {
                    if (!isWhiteSpace) break
                    end--
                } else {
                    if (!isWhiteSpace) next = true else start++
                }
            }
            // For "  ab ", start stops at 2, end drops from 4 to 3, and "ab" gives true. For "
            // ", start reaches 3 past end 2, so the range is empty and gives false. An empty
            // string skips the loop, since end is -1.
            isTrue[position] = s.toString().subSequence(start, end + 1).toString().isNotEmpty()
            enableBindBtn()
        }
    }

    /**
     * The host implements this. It is called before the bank popup opens and after the pay click
     * is forwarded.
     */
    interface OnScrollToTopListener {
        fun scrollTop()
    }

    /**
     * Each cast throws if the layout lacks the id or holds a different view type.
     */
    private fun initFindViewById() {
        bv_bank_account = findViewById<View>(R.id.bv_bank_account) as BuyView
        bv_bank_name = findViewById<View>(R.id.bv_bank_name) as BuyView
        bv_bank_user_name = findViewById<View>(R.id.bv_bank_user_name) as BuyView
        text_apply = findViewById<View>(R.id.text_apply) as TextView
        tv_pay = findViewById<View>(R.id.tv_pay) as TextView
        tv_tips_three = findViewById<View>(R.id.tv_tips_three) as TextView
    }

    /**
     * When this is null, the scroll calls are skipped.
     */
    var onScrollTopListener: OnScrollToTopListener? = null
}
