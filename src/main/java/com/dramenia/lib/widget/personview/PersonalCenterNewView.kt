/*
 * A LinearLayout that inflates an icon-and-label layout and reads its text, icon, top margin and
 * text size from XML attributes during construction. It then applies those values through the same
 * public setters that callers use later. The setters act on the inflated children, so they only
 * take effect once initView has run from init.
 */
package com.dramenia.lib.widget.personview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dramenia.lib.R
import com.dramenia.lib.utils.StringUtils

class PersonalCenterNewView(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var text: String? = null
    private var resId: Int = 0
    private var marginTop: Float = 0f
    private var size: Float = 0f
    private var ivIcon: ImageView? = null
    private var tvText: TextView? = null

    init {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PersonalCenterNewView
            )
        text = typedArray.getString(R.styleable.PersonalCenterNewView_pcvn_text)
        // 0 means no icon was given; setImageResId then leaves the image unchanged.
        resId = typedArray.getResourceId(R.styleable.PersonalCenterNewView_pcvn_image_icon, 0)
        // A missing margin attribute leaves 4 as a raw pixel value. The text size defaults to 13sp
        // and is applied in pixels further down.
        marginTop = typedArray.getDimension(R.styleable.PersonalCenterNewView_pcvn_margin_top, 4f)
        size = typedArray.getDimension(
            R.styleable.PersonalCenterNewView_pcvn_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)
        )
        // All attribute values are copied into fields before the array is recycled.
        typedArray.recycle()
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.widget_personal_center_new_view_fb, null, false
            )
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(view)
        ivIcon = view.findViewById(R.id.iv_icon)
        tvText = view.findViewById(R.id.tv_text)
        setText(text)
        // The attribute size is in pixels, unlike setTextSize, which takes sp; the
        // setTextSize(14f) call from MyListAdapter therefore means 14sp.
        tvText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        setMarginTop(marginTop)
        setImageResId(resId)
    }

    fun setImageResId(resId: Int) {
        if (resId != 0 && ivIcon != null) {
            ivIcon?.setImageResource(resId)
        }
    }

    fun getImageView(): ImageView {
        // Requires the iv_icon child found in initView; MyListAdapter loads item images into this
        // view.
        return ivIcon!!
    }

    fun setText(text: String?) {
        tvText?.text = StringUtils.notNull(text)
    }

    fun setMarginTop(top: Float) {
        // The label's existing LinearLayout params are changed in place; only the top margin is
        // set, and the float is truncated, so 6.9 becomes 6 pixels.
        val layoutParams = tvText?.layoutParams as LayoutParams
        layoutParams.setMargins(0, top.toInt(), 0, 0)
    }

    fun setTextSize(size: Float) {
        tvText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTextColor(color: Int) {
        tvText?.setTextColor(ContextCompat.getColor(context, color))
    }
}
