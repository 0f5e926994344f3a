/*
 * Scan-login screen whose presenter Dagger injects through ScanLoginModule and which does no
 * scanning itself. Results coming back to onActivityResult are passed whole to the presenter's
 * checkResult, and the presenter answers through loginSuccess and showMessage. initWidget only
 * binds the views, fills the tip texts from the session brand and wires the back arrow.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerScanLoginComponent
import com.pelvitec.movie.user.di.module.ScanLoginModule
import com.pelvitec.movie.user.mvp.contract.ScanLoginContract
import com.pelvitec.movie.user.mvp.presenter.ScanLoginPresenter

/**
 * <pre>
 *     desc   : 扫码登录页面
 * </pre>
 */
class ScanLoginActivity : HLWBaseActivity<ScanLoginPresenter>(), ScanLoginContract.View {

    private lateinit var iv_scan_back: ImageView
    private lateinit var tv_up_tips: TextView
    private lateinit var tv_up_tips1: TextView
    private lateinit var tv_up_tips2: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerScanLoginComponent
            .builder()
            .appComponent(appComponent)
            .scanLoginModule(ScanLoginModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login
    }

    override fun initTitleBarView() {
        mTitleBarView?.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        val sessionBrand = SessionManager.getDefault().sessionBrand

        // The PC domain text replaces the layout text only when the brand has a non-empty domain;
        // a null brand also leaves appName null for the first tip.
        val likeNamePC = SessionManager.getDefault().sessionBrand?.webUpVideoDomain
        val appName = sessionBrand?.name
        tv_up_tips.text = String.format(getString(R.string.user_scan_login_sys), appName)

        if (likeNamePC != null && likeNamePC.isNotEmpty()) {
            tv_up_tips2.text = String.format(getString(R.string.user_scan_login_pc_sys), likeNamePC)
        }

        // Tips hide only for a known brand whose video-upload flag is off; a missing brand shows
        // them.
        if (sessionBrand != null && !sessionBrand.isVideoUpFlag) {
            tv_up_tips.visibility = View.GONE
            tv_up_tips2.visibility = View.GONE
            tv_up_tips1.visibility = View.GONE
        } else {
            tv_up_tips.visibility = View.VISIBLE
            tv_up_tips2.visibility = View.VISIBLE
            tv_up_tips1.visibility = View.VISIBLE
        }
        iv_scan_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first; the presenter then decides from the raw codes
        // and intent, which may be null.
        mPresenter?.checkResult(requestCode, resultCode, data)
    }

    override fun clearAndRest() {

    }

    /**
     * Toasts only on a successful login, but closes the screen in both cases, so a false result
     * also ends the page.
     */
    override fun loginSuccess(isLogin: Boolean) {
        if (isLogin) {
            ToastUtils.showShort(getString(R.string.success_permission))
        }
        finish()
    }

    override fun finish() {
        super.finish()
    }

    override fun showMessage(message: String) {
        ToastUtils.showShort(message)
    }

    /**
     * Must run before any tip or back-arrow field is touched in initWidget, as all four are
     * lateinit.
     */
    private fun initFindViewById() {
        iv_scan_back = findViewById(R.id.iv_scan_back)
        tv_up_tips = findViewById(R.id.tv_up_tips)
        tv_up_tips1 = findViewById(R.id.tv_up_tips1)
        tv_up_tips2 = findViewById(R.id.tv_up_tips2)
    }

}
