/*
 * Builds the invitation page: it shows the user's QR code, invitation code, reward wording, daily
 * promotion count and an optional live-stream area, with buttons to copy the share link and save
 * the QR image. Dagger injects the presenter in setupFragmentComponent. initView inflates the
 * layout, initTitleBarView picks the title from the session user and the "is_activity" argument,
 * and initWidget binds the views and fills them from the session user. The presenter calls back
 * through showQrCode, showLoadingDialog and hiddenDialog. A retry posts a delayed runnable that
 * re-runs the presenter's init, and onDestroy removes it.
 */
package com.pelvitec.movie.user.mvp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerPromotionVipNew1Component
import com.pelvitec.movie.user.di.module.PromotionVipNew1Module
import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract
import com.pelvitec.movie.user.mvp.presenter.MypromotionPresenter
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNew1Presenter

/**
 * 新VIP邀请1页
 */
@Route(path = "/user/PromotionVipNew1Fragment")
class PromotionVipNew1Fragment : HLWBaseFragment<PromotionVipNew1Presenter?>(), PromotionVipNew1Contract.View {

    /**
     * 二维码区域
     */
    private lateinit var ll_layout: LinearLayout
    /**
     * 二维码
     */
    private lateinit var iv_qr: ImageView
    /**
     * 复制邀请链接
     */
    private lateinit var tv_copy_link: TextView
    /**
     * 保存二维码
     */
    private lateinit var tv_save_qr: TextView
    /**
     * 邀请码
     */
    private lateinit var tv_invitation_code: TextView
    /**
     * 促销信息
     */
    private lateinit var tv_promotion_info: TextView
    /**
     * 会员权益
     */
    private lateinit var tv_vip_permission: TextView
    /**
     * 会员权益
     */
    private lateinit var ll_vip_permission_container: LinearLayout
    /**
     * 缓存
     */
    private lateinit var tv_cache: TextView
    /**
     * 分享中未VIP
     */
    private lateinit var iv_pro_share_title: ImageView
    /**
     * 每日推广每日多少人
     */
    private lateinit var tv_day_promotion_person: TextView

    /**
     * Looked up by route in initWidget and cast to a nullable type, so if the lookup yields null,
     * every loading call below is skipped through the safe call.
     */
    private var mPopupWindowService: PopupWindowService? = null

    /**
     * Stays false unless the arguments carry "is_activity"; it decides both the title bar variant
     * and what the left title click does.
     */
    private var isActivity = false

    /**
     * Snapshot of the session user taken in initWidget; setPromotionText and setPromotionPerson
     * read their numbers from it.
     */
    var mSessionUser: SessionUser? = null

    /**
     * 直播推广区域
     */
    private lateinit var rl_live: RelativeLayout


    /**
     * contentLayout is only used after super.onCreateView has built the base view; the dark theme
     * gets bg_color, any other theme color_main.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (HThemeCompat.isThemeDark()){
            contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.bg_color))
        }else{
            contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.color_main))
        }
        return view
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The module receives this fragment as the contract view, and inject fills mPresenter,
        // which the click handlers and the retry runnable depend on.
        DaggerPromotionVipNew1Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .promotionVipNew1Module(PromotionVipNew1Module(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_promotion_vip_new1, container, false)
    }

    override fun initTitleBarView() {
        super.initTitleBarView()
        // The flag is read only when the key is present, so a missing key keeps the default false
        // instead of reading a default from the bundle.
        if (arguments?.containsKey("is_activity") == true) {
            isActivity = requireArguments()?.getBoolean("is_activity")!!
        }
        // Reads the session user directly into a local that shadows the field, so the title does
        // not depend on the field having been set yet.
        val mSessionUser = SessionManager.getDefault().sessionUser
        var title = getString(R.string.pay_wallet_app_share)
        // A null user or a false switch keeps the share title; only a true switch uses the
        // send-VIP title.
        if (mSessionUser?.isPromoteVipSwitch == true){
            title = getString(R.string.user_promotion_send_vip)
        }
        val rightTitle = getString(R.string.user_my_promotion)
        // When hosted as its own activity, the bar also gets a back button; both variants keep the
        // right text that opens the promotion record screen.
        if (isActivity) {
            mTitleBarView.hasBackAndTitleAndRTxt(title, rightTitle)
        } else {
            mTitleBarView.hasTitleAndRTxt(title, rightTitle)
        }
        mTitleBarView.chooseWhiteTheme()
    }

    override fun onRightTitleClick() {
        super.onRightTitleClick()
        MypromotionPresenter.startActivity(activity)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        mSessionUser = SessionManager.getDefault().sessionUser
        // The speed icon goes with closeDown() being true; otherwise both the icon and the text
        // switch to the unlimited-download variant.
        var drawableId = R.mipmap.prom_vip_speed
        if (RunEnv.getInstance().closeDown()) {
            tv_cache.setText(R.string.dialog_equity_info_six)
        } else {
            drawableId = R.mipmap.prom_vip_unlimiteddownload
            tv_cache.setText(R.string.user_unlimited_cache)
        }
        // getDrawable needs a context, so with no attached activity the text is still set but no
        // top icon is drawn.
        val activity = activity
        if (activity != null) {
            val drawable = ContextCompat.getDrawable(activity, drawableId)
            tv_cache.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }

        // showNoVipView must run after setPromotionText, because in non-VIP mode it clears and
        // hides the text that setPromotionText has just built.
        initClick()
        setPromotionPerson()
        setPromotionText()
        showLivePromotion()
        showNoVipView()
    }

    /**
     * 显示未vip信息
     */
    private fun showNoVipView(){
        val mSessionUser = SessionManager.getDefault().sessionUser
        // In VIP mode the views keep what setPromotionText filled in; a null user counts as
        // non-VIP.
        if (mSessionUser?.isPromoteVipSwitch==true){ //vip模式
            return
        }
        iv_pro_share_title.setImageResource(R.mipmap.prom_share_title)
        tv_promotion_info.text = ""
        // INVISIBLE keeps the space of the emptied text, while the permission title and list use
        // GONE and give up their space.
        tv_promotion_info.visibility = View.INVISIBLE
        tv_vip_permission.visibility = View.GONE
        ll_vip_permission_container.visibility = View.GONE
    }

    /**
     * 显示直播推广的信息
     */
    fun showLivePromotion() {
        val channelInfo = ChannelInfoMgr.getChannelInfo()
        // Only the value 1 shows the live promotion area; any other value hides it.
        if (channelInfo.isLiveToll == 1) {
            rl_live.visibility = View.VISIBLE
        } else {
            rl_live.visibility = View.GONE
        }
    }

    override fun onLeftTitleClick() {
        // As a standalone page, back finishes the host activity instead of using the base
        // fragment's handling.
        if (isActivity) {
            requireActivity()!!.finish()
        } else {
            super.onLeftTitleClick()
        }
    }

    /**
     * 设置介绍文字内容
     */
    private fun setPromotionText() {
        tv_invitation_code.setText(mSessionUser?.invitationCode)
        //私享总数量
        val privates = mSessionUser?.promoteNum1
        //好友分享总数量
        val promoteNum1 = mSessionUser!!.promoteNum1 * mSessionUser!!.promoteNum2
        // Here promoteNum1 holds the product, not the field: with promoteNum1=3, promoteNum2=5 and
        // promoteNum3=2 the product is 15 and shares is 17. The !! calls require a session user.
        val shares = promoteNum1 + mSessionUser!!.promoteNum3
        //推广数量
        val promotes = mSessionUser?.promoteNum2
        // The text is cleared and then built by appending segments in order, so numbers and their
        // unit words land in the right places. With the example above, the white segments read 1
        // plus common_person, then 3, 5 and 17 each followed by their unit strings.
        tv_promotion_info.text = ""
        tv_promotion_info.append( getString(R.string.user_promotion))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, "1" + getString(R.string.common_person), R.color.color_text_white))
        tv_promotion_info.append("，")
        tv_promotion_info.append(getString(R.string.user_imm_send))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, privates.toString(), R.color.color_text_white))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, getString(R.string.common_day), R.color.color_text_white))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, getString(R.string.common_vip), R.color.color_text_white))
        tv_promotion_info.append("，")
        tv_promotion_info.append(getString(R.string.user_receive_promotion_info))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, promotes.toString(), R.color.color_text_white))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, getString(R.string.common_person), R.color.color_text_white))
        tv_promotion_info.append(getString(R.string.user_direct_send))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, shares.toString(), R.color.color_text_white))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, getString(R.string.common_day), R.color.color_text_white))
        tv_promotion_info.append(TextStyleUtils.specifyColorStyle(activity, getString(R.string.common_vip), R.color.color_text_white))
    }

    /**
     * 设置推广人数文字
     */
    private fun setPromotionPerson() {
        // A null user or count is rendered as the text "null", since toString is called on the
        // nullable value.
        val num = mSessionUser?.carryOutPromoteNum
        tv_day_promotion_person.text = ""
        tv_day_promotion_person.append(getString(R.string.user_promotion_day_num))
        tv_day_promotion_person.append("：")
        // The count is white, bold, size 22, and the following person word is bold, size 16, in
        // color_main.
        tv_day_promotion_person.append(TextStyleUtils.specifyColorAndBoldAndSizeStyle(activity, num.toString(), R.color.color_text_white, 22))
        tv_day_promotion_person.append(TextStyleUtils.specifyColorAndBoldAndSizeStyle(activity, getString(R.string.common_person), R.color.color_main, 16))
    }

    /**
     * 设置事件监听
     */
    private fun initClick() {
        // HOnClickListener forwards clicks to onMultiClick; the copy itself is done by the
        // presenter.
        tv_copy_link.setOnClickListener( object :HOnClickListener(){
            override fun onMultiClick(view: View?) {
                mPresenter?.copyShareAdr()
            }
        })
        tv_save_qr.setOnClickListener( object :HOnClickListener(){
            override fun onMultiClick(view: View?) {
                // The whole QR region view is passed, not just the image, so the presenter saves
                // what that layout shows.
                mPresenter?.saveQrcode(ll_layout)
            }
        })
    }

    override fun hasCreateAnim() = true

    override fun asActivity() = true

    override fun onPageResume() {
        super.onPageResume()
        // Re-applied on every resume so the status bar icons stay dark on this page.
        mImmersionProxy.statusBarDarkFont()
    }

    /**
     * 展示二维码
     */
    override fun showQrCode(qrocdeBitmap: Bitmap) {
        // Called by the presenter once it has a QR bitmap ready.
        iv_qr.setImageBitmap(qrocdeBitmap)
    }

    /**
     * 显示对话框
     */
    override fun showLoadingDialog() {
        // Does nothing when the popup service lookup returned null.
        mPopupWindowService?.showLoading(activity)
    }

    /**
     * 隐藏对话框
     */
    override fun hiddenDialog() {
        mPopupWindowService?.hiddenLoading()
    }


    override fun setData(data: Any?) {

    }

    /*******************加载失败重试****************  */

    override fun onLoadRetry() {
        super.onLoadRetry()
        // The loading view shows at once, and the reload runs through the runnable 1000 ms later.
        showLoadingView()
        mRunnable?.let { mHandler.postDelayed(it, 1000L) }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * runnable runs on that thread.
     */
    private val mHandler = Handler()

    /**
     * Makes the content visible again and restarts loading through the presenter with the original
     * arguments.
     */
    var mRunnable: Runnable? = Runnable {
        contentLayout!!.visibility = View.VISIBLE
        mPresenter!!.init(arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending retry so it cannot touch views or the presenter after destruction.
        mRunnable?.let { mHandler.removeCallbacks(it) }
    }

    /**
     * Must run before any method that touches these lateinit fields, otherwise Kotlin throws an
     * uninitialized-property error.
     */
    private fun initFindViewById() {
        iv_pro_share_title = findViewById(R.id.iv_pro_share_title)
        iv_qr = findViewById(R.id.iv_qr)
        ll_layout = findViewById(R.id.ll_layout)
        ll_vip_permission_container = findViewById(R.id.ll_vip_permission_container)
        rl_live = findViewById(R.id.rl_live)
        tv_cache = findViewById(R.id.tv_cache)
        tv_copy_link = findViewById(R.id.tv_copy_link)
        tv_day_promotion_person = findViewById(R.id.tv_day_promotion_person)
        tv_invitation_code = findViewById(R.id.tv_invitation_code)
        tv_promotion_info = findViewById(R.id.tv_promotion_info)
        tv_save_qr = findViewById(R.id.tv_save_qr)
        tv_vip_permission = findViewById(R.id.tv_vip_permission)
    }


}
