/*
 * A bottom popup for paying for a video. It shows a title built from the name, a price taken from
 * the session user, and a brand-specific tip line. Whether the upload button and tips are visible
 * depends on the session brand's upload flag and on isLand, and the upload label and action depend
 * on isLong and the SVIP state. The upload, payment and agree controls forward to the
 * PaymentListener given through setPaymentListener. With no listener set, they only dismiss the
 * popup or toggle the checkbox.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.use.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.PaymentListener
import com.pelvitec.movie.dialog.R

class PaymentLVideoView : BottomPopupView {

 private var paymentListener: PaymentListener? = null
 private lateinit var rlBack: RelativeLayout
 private lateinit var tvTitle: TextView
 private lateinit var tvPrice: TextView
 private lateinit var tvUploadVideo: TextView
 private lateinit var tvPayment: TextView


 private lateinit var ivAgree: ImageView
 private lateinit var tvTips: TextView


 private var name: String? = null
 private var price: Double = 0.0
 private var isLong: Boolean = false
 private var isAgree = false
 private var isLand: Boolean = false

 constructor(context: Context) : super(context) {}

 /**
  * These values are read only by initView during init, so they must be in place before the popup
  * is shown. The one-argument constructor leaves name null, price at 0.0 and both flags false.
  */
 constructor(context: Context, name: String?, price: Double, isLong: Boolean, isLand: Boolean) : this(context) {
  this.name = name
  this.price = price
  this.isLong = isLong
  this.isLand = isLand
 }

 override fun getImplLayoutId(): Int {
  return R.layout.m_payment_video
 }

 override fun init() {
  super.init()
  initFindViewById()
  initView()
 }

 private fun initView() {
  val str = String.format(
   context.getString(R.string.dialog_payment_user_info),
   StringUtils.emptyString(name, " ")
  )
  tvTitle.text = str
  if (isLand) {
   tvTitle.gravity = Gravity.CENTER_HORIZONTAL
  }
  // The price text comes from the session user's getBuyRealPrice(price). With no session user, an
  // empty string is passed instead.
  MoneyUnitUtils.setMoneyUnit(
   tvPrice,
   28, SessionManager.getDefault().getSessionUser()?.getBuyRealPrice(price) ?: "")

  val sessionBrand = SessionManager.getDefault().getSessionBrand()
  val videoTip = String.format(
   context.getString(R.string.dialog_payment_tips_two),
          if (isLong)context.getString(R.string.svideo_long_text) else context.getString(R.string.svideo_short_text))
  // For example, a brand named X gives "*X" followed by the formatted tip. With no brand, only "*"
  // and the tip remain.
  val tips = '*'.toString() + "" + (sessionBrand?.getName() ?: "") + videoTip
  tvTips.text = tips


  // A null brand makes this comparison false, so it takes the else branch and the button can show.
  // The upload button is visible only when the brand is missing or its flag is true, and the popup
  // is not in landscape. INVISIBLE keeps the tips' layout space, while GONE removes the button's.
  if (sessionBrand?.isVideoUpFlag() == false) {
   tvUploadVideo.visibility = View.GONE
   tvTips.visibility = View.INVISIBLE
  }else{
   if (isLand) {
    tvUploadVideo.visibility = View.GONE
    tvTips.visibility = View.INVISIBLE
   } else {
    tvUploadVideo.visibility = View.VISIBLE
    tvTips.visibility = View.VISIBLE
    tvUploadVideo.text = getUpLoadText()
   }
  }


  tvUploadVideo.setOnClickListener {
   dismiss()
   // For a long video, users with SVIP upload rights go straight to upload, and everyone else is
   // sent to the VIP purchase screen. A short video always goes to upload.
   if (isLong) {
    if (SessionManager.getDefault().isSVIPUP()) paymentListener?.uploadVideo() else StartActivityUtils.promotionVIPBuy()
   } else {
    paymentListener?.uploadVideo()
   }
  }

  tvPayment.setOnClickListener {
   dismiss()
   paymentListener?.payment()
  }

  ivAgree.setOnClickListener {
   // showAgree flips isAgree first, so the listener receives the new state.
   showAgree(isAgree)
   paymentListener?.agree(isAgree)
  }

  rlBack.setOnClickListener {
   dismiss()
  }

 }

 fun getUpLoadText(): String {
  // The label follows the same isLong and SVIP branches as the upload click handler, so the text
  // matches the action that will run.
  return if (isLong) if (SessionManager.getDefault().isSVIPUP()) context.getString(R.string.dialog_payment_long) else context.getString(R.string.dialog_payment_svip_fav) else context.getString(R.string.dialog_payment_short)
 }

 private fun showAgree(agree: Boolean) {
  // The stored flag becomes the negation of the argument. The toast appears only when the state
  // changes to agreed.
  isAgree = !agree
  if (isAgree) ToastUtils.showShort(context.getString(R.string.dialog_payment_toast_tips))
  ivAgree.setImageResource(if (isAgree) R.mipmap.common_rb_pre_red else R.mipmap.common_rb_nor_gray)
 }

 fun setPaymentListener(paymentListener: PaymentListener?) {
  this.paymentListener = paymentListener
 }

 private fun initFindViewById() {
  rlBack = findViewById(R.id.rlBack)
  tvTitle = findViewById(R.id.tvTitle)
  tvPrice = findViewById(R.id.tvPrice)
  tvUploadVideo = findViewById(R.id.tvUploadVideo)
  tvPayment = findViewById(R.id.tvPayment)
  ivAgree = findViewById(R.id.ivAgree)
  tvTips = findViewById(R.id.tvTips)
 }
}
