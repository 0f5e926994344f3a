/*
 * Shows the upload entry screen with two choices: computer upload and phone upload. The computer
 * row appears only when the session brand has a non-empty web upload domain, and it opens
 * UploadTipsPcActivity. A phone-row click must first pass the presenter's isCanUploadVideo check,
 * then either asks the presenter for the upload config or shows a VIP dialog. The presenter calls
 * setUpLevelLimit back to fill in the creator level and the long and short video counts.
 * initWidget binds the views before any listener or callback can use them.
 */
package com.pelvitec.movie.uploadfilm.mvp.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundTextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit
import com.pelvitec.movie.uploadfilm.R
import com.pelvitec.movie.uploadfilm.di.component.DaggerUploadTipsComponent
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsModule
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPresenter

@Route(path = "/upload/service/UploadTipsActivity")
class UploadTipsActivity : HLWBaseActivity<UploadTipsPresenter?>(), UploadTipsContract.View {
    /**
     * Builds the Dagger component with a module holding this view and injects it, which supplies
     * mPresenter for the click handlers below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadTipsComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .uploadTipsModule(UploadTipsModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_tips
    }

    override fun initTitleBarView() {
        initLoading()
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_upload_title))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    /**
     * These lateinit views are assigned only in initFindViewById, so reading any of them before
     * initWidget runs throws.
     */
    private lateinit var rlPc: RelativeLayout
    private lateinit var rlPhone: RelativeLayout
    private lateinit var rtv_level: RoundTextView
    private lateinit var tv_long_num: TextView
    private lateinit var tv_short_num: TextView
    override fun initWidget() {
        super.initWidget()
        // This must run before the visibility and listener lines below, since they touch rlPc and
        // rlPhone.
        initFindViewById()
        val sessionBrand: SessionBrand? = SessionManager.getDefault().sessionBrand
        // A null brand and a null domain both become an empty string, which hides the computer
        // row.
        val webUpVideoDomain: String = sessionBrand?.webUpVideoDomain ?: ""
        if (webUpVideoDomain.isNotEmpty()) rlPc.visibility = View.VISIBLE else rlPc.visibility = View.GONE
        rlPc.setOnClickListener(object : HOnClickListener(1000) {
            public override fun onMultiClick(v: View) {
                Utils.navigation(this@UploadTipsActivity, "/upload/service/UploadTipsPcActivity")
            }
        })
        rlPhone.setOnClickListener(object : HOnClickListener(1000) {
            public override fun onMultiClick(v: View) {
                // The upload-allowed check runs before the permission check, so a refused user
                // sees neither the config request nor the VIP dialog.
                if (!(mPresenter as UploadTipsPresenter).isCanUploadVideo()) {
                    return
                }
                // Users with free-play permission go on to the upload config request, and all
                // others get the VIP upsell dialog.
                if (SessionManager.getDefault().isFreePlayPermissions()) {
                    if (mPresenter != null) {
                        (mPresenter as UploadTipsPresenter).getUploadConfig()
                    }
                } else {
                    showSystemDialog()
                }
            }
        })
    }

    fun showSystemDialog() {
        val dialog = JumpDialog(this@UploadTipsActivity)
        dialog.setTtitle(getString(R.string.svideo_uploading_sys_notice))
        val string: String = getString(R.string.svideo_uploading_vip_tips)
        // Only the upgrade-VIP phrase inside the tips text is coloured red, and the rest keeps the
        // default style.
        dialog.setContentSpannable(TextStyleUtils.getSelectStyleText(this, string, getString(R.string.svideo_upgrade_vip), R.color.red))
        dialog.setLeftText(getString(R.string.dialog_cancel))
        dialog.setRightText(getString(R.string.user_buy_now))
        dialog.setGravCenter(true)
        // The right button, labelled buy now, starts the VIP purchase flow; this method sets no
        // action for the left cancel button.
        dialog.onConfirmClickListener { v -> StartActivityUtils.promotionVIPBuy() }
        dialog.show()
    }

    /**
     * Renders each count as a large bold used number followed by a smaller slash and the limit;
     * for example, longNum 3 with longLimitNum 10 shows a size-18 bold "3" and then a size-14
     * "/10".
     */
    override fun setUpLevelLimit(upLevelLimit: UpLevelLimit) {
        val weak_color: Int = HThemeCompat.getThemeColorId(R.attr.text_main)
        val content_color: Int = HThemeCompat.getThemeColorId(R.attr.text_66)
        // Level 0 shows the no-certification text, and any other level is formatted into the
        // creator-level string, so upLevel 2 fills that template with 2.
        val level_txt: String =
                if (upLevelLimit.upLevel == 0) getString(R.string.svideo_no_cer) else String.format(getString(R.string.svideo_creator_level), upLevelLimit.upLevel)
        rtv_level.setText(level_txt)
        // Clearing the text first keeps a repeated callback from appending onto the previous
        // counts.
        tv_long_num.setText("")
        tv_long_num.append(TextStyleUtils.specifyColorAndBoldAndSizeStyle(this, upLevelLimit.longNum.toString(), weak_color, 18))
        tv_long_num.append(TextStyleUtils.specifyColorAndSizeStyle(this, "/" + upLevelLimit.longLimitNum, content_color, 14))
        tv_short_num.setText("")
        tv_short_num.append(TextStyleUtils.specifyColorAndBoldAndSizeStyle(this, upLevelLimit.shortNum.toString(), weak_color, 18))
        tv_short_num.append(TextStyleUtils.specifyColorAndSizeStyle(this, "/" + upLevelLimit.shortLimitNum, content_color, 14))
        // Only an uncertified user (level 0) gets a badge that opens the up center.
        if (upLevelLimit.upLevel == 0) {
            rtv_level.setOnClickListener { v -> StartActivityUtils.upCenter() }
        }
    }

    override fun killMyself() {
        finish()
    }

    override fun providerPageId(): Int {
        return 8
    }

    //loading框
    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }

    private fun initFindViewById() {
        rlPc = findViewById<View>(R.id.rlPc) as RelativeLayout
        rlPhone = findViewById<View>(R.id.rlPhone) as RelativeLayout
        rtv_level = findViewById(R.id.rtv_level)
        tv_long_num = findViewById(R.id.tv_long_num)
        tv_short_num = findViewById(R.id.tv_short_num)
    }
}
