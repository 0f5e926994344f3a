/*
 * Shows how to upload from a computer: it displays the session brand's web upload domain and
 * offers a scan button that opens the scan-login route. The previous screen reaches it by its
 * route path only when that domain is non-empty. initWidget binds both views before it sets the
 * text and the click handler.
 */
package com.pelvitec.movie.uploadfilm.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.PermissionUtil
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.uploadfilm.R
import com.pelvitec.movie.uploadfilm.di.component.DaggerUploadTipsPcComponent
import com.pelvitec.movie.uploadfilm.di.module.UploadTipsPcModule
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract
import com.pelvitec.movie.uploadfilm.mvp.presenter.UploadTipsPcPresenter

@Route(path = "/upload/service/UploadTipsPcActivity")
class UploadTipsPcActivity : HLWBaseActivity<UploadTipsPcPresenter?>(), UploadTipsPcContract.View {
    /**
     * Injects the presenter through a Dagger component built with a module that holds this view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadTipsPcComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .uploadTipsPcModule(UploadTipsPcModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_tips_pc
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_upload_title))
        mTitleBarView.chooseWhiteTheme()
        mTitleBarView.isLine(true)
    }

    /**
     * Assigned in initFindViewById, so they are usable only after initWidget has called it.
     */
    private lateinit var tvWebsite: TextView
    private lateinit var tvScan: TextView
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        val sessionBrand: SessionBrand? = SessionManager.getDefault().sessionBrand
        // If the brand or domain is null, setText receives null, which a TextView shows as empty
        // text.
        tvWebsite.setText(sessionBrand?.webUpVideoDomain)
        tvScan.setOnClickListener(object : HOnClickListener(1000) {
            public override fun onMultiClick(v: View) {
                // Navigates with an empty Bundle and passes the entries of PermissionUtil.CAMERA
                // as the trailing variable arguments.
                Utils.navigation(this@UploadTipsPcActivity, "/user/ScanLoginActivity", Bundle(), *PermissionUtil.CAMERA)
            }
        })
    }

    /**
     * The view contract's close request simply finishes this activity.
     */
    override fun killMyself() {
        finish()
    }

    private fun initFindViewById() {
        tvWebsite = findViewById(R.id.tvWebsite)
        tvScan = findViewById(R.id.tvScan)
    }
}
