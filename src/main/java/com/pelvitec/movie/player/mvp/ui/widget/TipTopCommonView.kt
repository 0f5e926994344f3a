/*
 * Builds a banner for the top of the player whose layout depends on a member level, and offers
 * ready-styled messages for line-switch progress and success. A constructor stores the level. Then
 * initView inflates one of two layouts into the frame and looks up its text view, which setTip
 * writes into. Each provider method loads a string resource and returns it with a colored, bold
 * span over a fixed character range, ready for callers to pass into setTip.
 */
package com.pelvitec.movie.player.mvp.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.player.R
import com.pelvitec.movie.player.mvp.ui.widget.listener.IChangeUserLine

class TipTopCommonView: FrameLayout {
  companion object{
  }

  var viewHandler:Handler = Handler()
  var tvTipTopCommon: TextView? = null
  var changeUserLine:IChangeUserLine? = null
  //type:0 普通会员  1 高级会员  2 SVIP
  var commonType:Int = 0

  constructor(context: Context):super(context) {
    initView()
  }

  /**
   * The level is assigned before initView runs, so a value of 2 picks the SVIP layout; the other
   * constructors keep 0 and always get the common layout.
   */
  constructor(context: Context,  type: Int):super(context) {
    commonType = type
    initView()
  }

  constructor(context:  Context, attrs: AttributeSet?):super(context, attrs) {
    initView()
  }

  fun initView() {
    if (commonType == 2){
       LayoutInflater.from(context).inflate(R.layout.view_tip_change_svip_line, this, true)
    }else {
       LayoutInflater.from(context).inflate(R.layout.view_tip_top_common, this, true)
    }
    // Both layouts must contain a view with this id, otherwise the field stays null and setTip
    // does nothing.
    tvTipTopCommon = findViewById(R.id.tvTipTopCommon)
  }

  fun setTip(msg:CharSequence){
    tvTipTopCommon?.text = msg
  }

  fun  providerNormalUserLoading(): CharSequence {
    val normalUserChangeMark = SpannableString(context.getString(R.string.toast_toggle_line_three))
    // Span indices are start-inclusive and end-exclusive, so 5 to 9 marks characters 5, 6, 7 and
    // 8; setSpan throws if the loaded string is shorter than 9 characters.
    normalUserChangeMark!!.setSpan(
      ForegroundColorSpan(ArmsUtils.getColor(context, R.color.color_theme2)),
      5,
      9,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    normalUserChangeMark!!.setSpan(StyleSpan(Typeface.BOLD),5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return normalUserChangeMark
  }

  fun  providerNormalUserChangeSuccess(): CharSequence {
    val changeSuccess = SpannableString(context.getString(R.string.success_toggle_line_three))
    changeSuccess!!.setSpan(
      ForegroundColorSpan(ArmsUtils.getColor(context, R.color.color_theme2)),
      0,
      4,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    changeSuccess!!.setSpan(StyleSpan(Typeface.BOLD), 0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return changeSuccess
  }

  fun  providerVipUserLoading(): CharSequence {
    val normalUserChangeMark = SpannableString(context.getString(R.string.toast_toggle_line_four))
    normalUserChangeMark!!.setSpan(
      ForegroundColorSpan(ArmsUtils.getColor(context, R.color.color_theme2)),
      5,
      10,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    normalUserChangeMark!!.setSpan(StyleSpan(Typeface.BOLD),5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return normalUserChangeMark
  }

  fun   providerVipUserChangeSuccess(): CharSequence {
    val changeSuccess = SpannableString(context.getString(R.string.success_toggle_line_four))
    changeSuccess!!.setSpan(
      ForegroundColorSpan(ArmsUtils.getColor(context, R.color.color_theme2)),
      0,
      5,
      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    changeSuccess!!.setSpan(StyleSpan(Typeface.BOLD), 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return changeSuccess
  }
}
