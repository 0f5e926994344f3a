/*
 * Shows a popup below the anchor view that lists full email addresses: the text typed before '@'
 * joined with each supported domain that matches the text after '@'. Focus and clicks on the
 * account field call handle, which filters the domains and then either dismisses the popup or
 * passes the addresses to show. show rebuilds the popup content on each call but reuses one
 * PopupWindow. Picking an item writes the address into the field while isSelecting is set, so the
 * optional domain-lock filter lets that write through. The host forwards touch events to
 * onActivityTouch and calls onDestroy when finished.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvitec.movie.user.R

/**
 * 邮箱域名下拉选择器（向下弹出，最多显示5项后滚动）。
 */
class EmailDomainDropdown(
    private val anchor: View,
    private val etAccount: EditText,
    supportEmailType: List<String>?,
    private val showTitle: Boolean = true
) {
    /**
     * A null list becomes empty, which turns off both lockDomainInput and the popup.
     */
    private val domains = supportEmailType ?: emptyList()
    private var domainPopup: PopupWindow? = null
    /**
     * True only while an item click runs setText, so domainLockFilter passes that write unchanged.
     */
    private var isSelecting = false
    /**
     * The list currently on screen. show compares against it to skip rebuilding, and dismiss
     * clears it so the next show always rebuilds.
     */
    private var shownCandidates: List<String>? = null
    private val context: Context get() = etAccount.context

    companion object {
        private const val ITEM_DP = 40
        private const val MAX_VISIBLE = 5
    }

    init {
        // These calls replace any focus and click listeners already set on the field, so this
        // class must be their only user.
        etAccount.setOnFocusChangeListener { _, focus ->
            if (focus) handle(etAccount.text.toString()) else dismiss()
        }
        etAccount.setOnClickListener { handle(etAccount.text.toString()) }
    }

    /** 给输入框加上域名锁定过滤器（已添加过则跳过） */
    fun lockDomainInput() {
        if (domains.isEmpty()) return
        val existing = etAccount.filters ?: emptyArray()
        // Identity check, so repeated calls never stack the same filter twice.
        if (existing.any { it === domainLockFilter }) return
        etAccount.filters = existing + domainLockFilter
    }

    /** 已有 '@' 后：
     *  - 锁域名部分：光标在 '@' 之前正常编辑；在 '@' 之后的位置不允许输入 */
    private val domainLockFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (isSelecting) return@InputFilter null
        // Example: dest "abc@g" has '@' at 3, so typing at dstart 5 returns "" and is dropped.
        // Typing at dstart 3, just before '@', is still allowed.
        val atIndex = dest.indexOf('@')
        if (atIndex >= 0 && dstart > atIndex) {
            // 编辑位置在 @ 之后 → 拦截输入
            return@InputFilter ""
        }
        // 输入内容中含 @ 且其后还有字符时，截断到第一个 @（含）为止
        val insert = source.subSequence(start, end)
        val firstAt = insert.indexOf('@')
        if (firstAt < 0 || firstAt >= insert.length - 1) null
        else insert.subSequence(0, firstAt + 1).toString()
    }

    fun handle(text: String) {
        val atIndex = text.indexOf('@')
        if (atIndex < 0 || domains.isEmpty()) { dismiss(); return }
        val prefix = text.substring(0, atIndex)
        val partial = text.substring(atIndex + 1)
        val candidates = domains
            .map { it.removePrefix("@") }
            .filter { partial.isEmpty() || it.startsWith(partial, true) }
        if (candidates.isEmpty() || (candidates.size == 1 && candidates[0].equals(partial, true))) {
            dismiss(); return
        }
        show(candidates.map { "$prefix@$it" })
    }

    /** 按下位置不在输入框内时关闭弹窗 */
    fun onActivityTouch(ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val p = domainPopup ?: return
        // Raw coordinates are compared with the field's on-screen bounds, so taps inside the field
        // keep the popup open.
        if (p.isShowing && !isPointInView(etAccount, ev.rawX.toInt(), ev.rawY.toInt())) dismiss()
    }

    private fun show(candidates: List<String>) {
        val existing = domainPopup
        // Repeated handle calls with unchanged text leave the visible popup alone instead of
        // rebuilding and re-fading it.
        if (existing?.isShowing == true && candidates == shownCandidates) return
        shownCandidates = candidates

        val itemHeight = dp(ITEM_DP)

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorX = location[0]
        // Window coordinates match what showAtLocation expects. The popup sits 4dp below the
        // anchor's bottom edge.
        val anchorY = location[1] + anchor.height + dp(4)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Narrows the popup so it keeps a 12dp margin from the right screen edge. Example at
        // density 3: anchorX 40, width 1000, screen 1080 gives min(1000, 1004) = 1000.
        val popupWidth = minOf(anchor.width, screenWidth - anchorX - dp(12))

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            minimumWidth = popupWidth
            setPadding(0, dp(4), 0, dp(4))
        }

        candidates.forEachIndexed { index, email ->
            val tv = TextView(context).apply {
                text = email
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                setPaddingRelative(dp(14), 0, dp(14), 0)
                setTextAppearance(R.style.text_main_12_regular)
                setTextColor(ContextCompat.getColor(context, R.color.color_main))
                minimumWidth = popupWidth
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemHeight
                )
                setOnClickListener {
                    isSelecting = true
                    // setText runs with isSelecting set, and the cursor moves to the end before
                    // the flag is cleared.
                    etAccount.setText(email)
                    etAccount.setSelection(etAccount.text.length)
                    isSelecting = false
                    dismiss()
                }
            }
            layout.addView(tv)

            // Dividers go only between items, never after the last one.
            if (index < candidates.size - 1) {
                val divider = View(context).apply {
                    setBackgroundColor(0x1A000000)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1
                    ).apply { marginStart = dp(12); marginEnd = dp(12) }
                }
                layout.addView(divider)
            }
        }

        // The extra 8dp covers the layout's 4dp top and bottom padding. Example with 7 items,
        // itemHeight 120px and dp(8) = 24: min(864, 624) = 624, so five rows show and the rest
        // scroll.
        val listHeight = minOf(candidates.size * itemHeight + dp(8), itemHeight * MAX_VISIBLE + dp(8))

        val scrollView = ScrollView(context).apply {
            isVerticalScrollBarEnabled = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                listHeight
            )
            addView(layout)
        }
        // 水平滚动包裹
        val hScrollView = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(scrollView)
        }

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_loginnew_dropdown)
        }

        var totalH = 0
        if (showTitle) {
            val titleHeight = dp(ITEM_DP)
            val title = TextView(context).apply {
                text = context.getString(R.string.user_supported_emails)
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                setPaddingRelative(dp(14), 0, dp(14), 0)
                setTextAppearance(R.style.text_main_14_regular)
                setTextColor(ContextCompat.getColor(context, R.color.color_main))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    titleHeight
                )
            }
            val titleDivider = View(context).apply {
                setBackgroundColor(0x1A000000)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1
                )
            }
            container.addView(title)
            container.addView(titleDivider)
            // totalH becomes the popup height: the title row plus the 1px divider, plus the list
            // height added below.
            totalH = titleHeight + 1 // +1 for divider
        }
        container.addView(hScrollView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, listHeight
        ))
        totalH += listHeight

        // Created once and stored in domainPopup. It is not focusable, so the keyboard stays with
        // the account field.
        val popup = existing ?: PopupWindow(context).also {
            it.isOutsideTouchable = false
            it.isFocusable = false
            it.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_loginnew_dropdown))
            it.elevation = dp(8).toFloat()
            domainPopup = it
        }
        // A visible popup is closed so it can be shown again with the new content and position.
        if (popup.isShowing) popup.dismiss()

        popup.contentView = container
        popup.width = popupWidth
        popup.height = totalH
        // Content starts transparent and fades in over 180ms after showing.
        container.alpha = 0f
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorX, anchorY)
        container.animate().alpha(1f).setDuration(180).setInterpolator(DecelerateInterpolator()).start()
    }

    fun dismiss() { domainPopup?.dismiss(); shownCandidates = null }

    /**
     * Dropping the reference means a later show builds a new PopupWindow.
     */
    fun onDestroy() { dismiss(); domainPopup = null }

    /**
     * Converts dp to pixels for the current density, truncating the fraction.
     */
    private fun dp(v: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), context.resources.displayMetrics).toInt()

    private fun isPointInView(v: View, x: Int, y: Int): Boolean {
        val loc = IntArray(2); v.getLocationOnScreen(loc)
        // The bounds are inclusive, so a touch on the field's exact edge counts as inside.
        return x in loc[0]..loc[0] + v.width && y in loc[1]..loc[1] + v.height
    }
}
