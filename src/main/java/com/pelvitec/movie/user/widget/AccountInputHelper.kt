/*
 * Drives an account field that accepts a phone number, an email or either, chosen by accountType
 * (0 phone, 1 email, anything else both). Every text change is reclassified; in mixed mode the
 * result shows or hides an animated country-code pill, adjusts padding, and shows or dismisses the
 * email domain dropdown. setType calls onTypeChanged only on a real change, and showPill skips
 * work when the state already matches. Clicking the pill turns its arrow up and calls
 * onCountryClick; the caller turns it back through fillCountryCode or onDialogDismissed, forwards
 * touches to onActivityTouch and calls onDestroy to release the dropdown.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.user.R

class AccountInputHelper(
    private val llAccount: LinearLayout,
    private val tvCountryCode: TextView,
    private val etAccount: EditText,
    private val accountType: Int,
    private val supportEmailType: List<String>,
    private val onTypeChanged: (accType: AccType) -> Unit,
    private val onCountryClick: () -> Unit,
    private val lightStyle: Boolean = false,
    private val showDomainTitle: Boolean = true
) {

    private var pillVisible = false
    /**
     * Starting at UNDECIDED means setupBoth reports nothing at start, while the phone-only and
     * email-only setups each fire onTypeChanged once.
     */
    private var currentType = AccType.UNDECIDED
    /**
     * Shown as "+86" until fillCountryCode replaces it.
     */
    private var dialCode = "86"
    private var countryName = ""

    /**
     * Start padding is 24dp with the pill hidden and 8dp with it shown; end padding stays 16dp.
     */
    private val padGone = dp(24)
    private val padVisible = dp(8)
    private val padEnd = dp(16)

    private val domainDropdown =
        EmailDomainDropdown(llAccount, etAccount, supportEmailType, showDomainTitle)

    // 只保留数字；输入全为数字时不做修改
    private val digitsFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val sb = StringBuilder()
        // Pasting "1a2" keeps "12"; for "123" the filter returns null, which keeps the input
        // unchanged.
        for (i in start until end) {
            if (Character.isDigit(source[i])) sb.append(source[i])
        }
        if (sb.length == end - start) null else sb.toString()
    }

    /**
     * dp() reads this, so the padding fields resolve through the EditText during construction.
     */
    private val context: Context get() = etAccount.context

    init {
        tvCountryCode.setOnClickListener {
            setArrow(true)
            onCountryClick()
        }

        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null text becomes "", which classify treats as UNDECIDED.
                onTextChanged(s?.toString() ?: "")
            }
        })

        // accountType：0 仅手机号，1 仅邮箱，其它 两者皆可
        when (accountType) {
            1 -> setupEmailOnly()
            0 -> setupPhoneOnly()
            else -> setupBoth()
        }
    }

    // ========== 初始化模式 ==========

    private fun setupPhoneOnly() {
        etAccount.setHint(R.string.user_input_num)
        etAccount.inputType = InputType.TYPE_CLASS_NUMBER
        // Phone-only input is limited to digits and at most 11 characters.
        etAccount.filters = arrayOf(digitsFilter, InputFilter.LengthFilter(11))
        showPill(true)
        setType(AccType.PHONE)
    }

    private fun setupEmailOnly() {
        etAccount.setHint(R.string.user_input_email_num)
        etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etAccount.filters = EmailInputFilters.emailFilters()
        // If the pill is already flagged hidden but still visible, this runs the fade-out so the
        // view becomes GONE.
        showPill(false)
        setType(AccType.EMAIL)
    }

    private fun setupBoth() {
        etAccount.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        etAccount.filters = EmailInputFilters.emailFilters()
        showPill(false)
        setType(AccType.UNDECIDED)
    }

    // ========== 文字变化 ==========

    private fun onTextChanged(text: String) {
        when (accountType) {
            1 -> {
                // Reasserting EMAIL on each change is harmless, since setType ignores repeats.
                setType(AccType.EMAIL)
                domainDropdown.handle(text)
            }
            // Phone-only mode needs no work here, as the filters already restrict the input.
            0 -> {
            }
            else -> {
                val type = classify(text)
                showPill(type == AccType.PHONE)
                setType(type)
                if (type == AccType.EMAIL) domainDropdown.handle(text)
                else domainDropdown.dismiss()
            }
        }
    }

    private fun classify(text: String): AccType {
        // "" is UNDECIDED, "ab" is EMAIL, "13" is UNDECIDED, "138" and any 11 digits are PHONE,
        // and 12 digits are EMAIL.
        if (text.isEmpty()) return AccType.UNDECIDED
        if (text.any { !it.isDigit() }) return AccType.EMAIL
        if (text.length < 3) return AccType.UNDECIDED
        return if (text.length <= 11) AccType.PHONE else AccType.EMAIL
    }

    // ========== 状态同步 ==========

    private fun setType(type: AccType) {
        // Skipping equal types keeps onTypeChanged from firing on every keystroke.
        if (type == currentType) return
        currentType = type
        onTypeChanged(type)
    }

    private fun showPill(show: Boolean) {
        // Comparing the actual visibility as well as the flag lets a view that got out of step be
        // brought back.
        if (show == pillVisible && tvCountryCode.visibility == (if (show) View.VISIBLE else View.GONE)) return
        pillVisible = show
        if (show) {
            tvCountryCode.text = "+$dialCode"
            llAccount.setPaddingRelative(padVisible, 0, padEnd, 0)
            tvCountryCode.visibility = View.VISIBLE
            // A pivot at the left edge makes the 0.7 to 1 scale grow rightward from the pill's
            // start.
            tvCountryCode.pivotX = 0f
            tvCountryCode.alpha = 0f
            tvCountryCode.scaleX = 0.7f
            tvCountryCode.animate().alpha(1f).scaleX(1f).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).start()
            setArrow(false)
        } else {
            llAccount.setPaddingRelative(padGone, 0, padEnd, 0)
            tvCountryCode.animate().alpha(0f).scaleX(0.7f).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).withEndAction {
                    tvCountryCode.visibility = View.GONE
                    tvCountryCode.alpha = 1f
                    tvCountryCode.scaleX = 1f
                }.start()
        }
    }

    fun fillCountryCode(dialCode: String, countryName: String) {
        this.dialCode = dialCode
        this.countryName = countryName
        tvCountryCode.text = "+$dialCode"
        setArrow(false)
    }

    fun onDialogDismissed() {
        setArrow(false)
    }

    private fun setArrow(up: Boolean) {
        val resId = if (up) R.drawable.keyboard_arrow_up_24 else R.drawable.keyboard_arrow_down_24
        // mutate() keeps the tint from changing other users of the same drawable; a missing
        // drawable leaves the arrow unchanged.
        val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return
        drawable.setTint(
            if (lightStyle) HThemeCompat.getThemeColor(com.pelvitec.movie.commonres.R.attr.text_main) else 0xFFFFFFFF.toInt()
        )
        // setCompoundDrawablesRelative draws nothing without bounds, so intrinsic size is set
        // first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tvCountryCode.setCompoundDrawablesRelative(null, null, drawable, null)
        tvCountryCode.compoundDrawablePadding = dp(3)
    }

    // ========== 公开查询 ==========

    fun getAccType(): AccType = currentType

    /**
     * Surrounding spaces are trimmed.
     */
    fun getAccount(): String = etAccount.text.toString().trim()

    fun getDialCode(): String = dialCode

    // ========== dropdown 框架 ==========

    fun onActivityTouch(ev: MotionEvent) = domainDropdown.onActivityTouch(ev)

    /** 释放邮箱域名下拉框 */
    fun onDestroy() = domainDropdown.onDestroy()

    private fun dp(v: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), context.resources.displayMetrics).toInt()

    companion object
}
