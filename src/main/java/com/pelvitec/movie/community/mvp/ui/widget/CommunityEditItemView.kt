/*
 * Builds a community item variant on initView: it looks up the base layout's child views, hides
 * the user row, divider and operation row, and inserts a 46dp bar at the top of ll_community_item.
 * The bar holds a left status text, a right-aligned reason text and a thin bottom divider, and it
 * starts hidden. setReasonVisible shows or hides the bar and moves the top spacing between the
 * whole item and the title and body texts to match. showCommunityUser brings back or hides the
 * three rows hidden in initView. Every lateinit field is assigned inside initView, so the methods
 * and public text fields only work after it has run.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.widget.EllipsizeTextView
import com.pelvitec.movie.community.R

class CommunityEditItemView(context: Context, attr: AttributeSet?) : CommunityItemView(context, attr) {
    private lateinit var ll_community_user: LinearLayout
    private lateinit var v_community_divider: View
    private lateinit var ll_community_opera: LinearLayout
    /**
     * Public so callers can fill the status and reason texts directly; reading any of these before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var linearMsg: RelativeLayout
    lateinit var textStatus: TextView
    lateinit var textReason: TextView
    private lateinit var ll_community_item: LinearLayout
    private lateinit var tv_community_title: TextView
    private lateinit var tv_community_text: EllipsizeTextView
    override fun initView() {
        super.initView()
        initControls()
        setVisible(View.GONE, ll_community_user, v_community_divider, ll_community_opera)
        // Status/reason bar inserted at the top of the item, hidden until setReasonVisible(true)
        linearMsg = RelativeLayout(context)
        // Index 0 places the bar above every view already in ll_community_item.
        ll_community_item.addView(linearMsg, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPixel(context, 46f).toInt()))
        textStatus = TextView(context)
        TextViewCompat.setTextAppearance(textStatus, R.style.text_66_16_bold)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        linearMsg.addView(textStatus, layoutParams)
        textReason = TextView(context)
        TextViewCompat.setTextAppearance(textReason, R.style.text_red_15_bold)
        val layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        linearMsg.addView(textReason, layoutParams2)

        // A 0.5dp line pinned to the bottom edge of the bar.
        val view = View(context)
        val layoutParamsView = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPixel(context, 0.5f).toInt())
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5))
        layoutParamsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        linearMsg.addView(view, layoutParamsView)

        linearMsg.visibility = View.GONE
    }

    private fun initControls() {
        ll_community_user = findViewById(R.id.ll_community_user)
        v_community_divider = findViewById(R.id.v_community_divider)
        ll_community_opera = findViewById(R.id.ll_community_opera)
        ll_community_item = findViewById(R.id.ll_community_item)
        tv_community_title = findViewById(R.id.tv_community_title)
        tv_community_text = findViewById(R.id.tv_community_text)
    }

    /**
     * Padding is computed from the title and body visibility at call time, so call this after
     * those visibilities are set; later visibility changes are not picked up.
     */
    fun setReasonVisible(visible: Boolean) {
        linearMsg.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // setPadding also zeroes left, right and bottom padding, and this happens in both
            // branches.
            setPadding(0, 0, 0, 0)
            tv_community_title.setPadding(0, if (tv_community_title.visibility == View.VISIBLE) DeviceUtils.dpToPixel(context, 10f).toInt() else 0, 0, 0)
            // For example, with the title visible the title gets 10dp and the body 0; with the
            // title gone and the body visible, the body gets the 10dp instead.
            tv_community_text.setPadding(0, if (tv_community_text.visibility == View.VISIBLE) if (tv_community_title.visibility == View.GONE) DeviceUtils.dpToPixel(context, 10f).toInt() else 0 else 0, 0, 0)
        } else {
            // With no bar shown, the 16dp top spacing is moved onto the item itself and the texts
            // lose their own padding.
            setPadding(0, DeviceUtils.dpToPixel(context, 16f).toInt(), 0, 0)
            tv_community_title.setPadding(0, 0, 0, 0)
            tv_community_text.setPadding(0, 0, 0, 0)
        }
    }

    fun showCommunityUser(show: Boolean) {
        // These are the same three views hidden in initView, always toggled together.
        setVisible(if (show) View.VISIBLE else View.GONE, ll_community_user, v_community_divider, ll_community_opera)
    }
}
