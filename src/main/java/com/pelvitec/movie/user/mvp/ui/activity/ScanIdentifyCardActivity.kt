/*
 * Screen that hosts an identity-card scan: Dagger injects its presenter through the module.
 * initWidget binds the layout's back arrow, title and album entry. The presenter then drives the
 * view back through setTitle, the loading dialog and toast messages, and a tap on the album entry
 * hands control to the presenter's initPic.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerScanIdentifyCardComponent
import com.pelvitec.movie.user.di.module.ScanIdentifyCardModule
import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract
import com.pelvitec.movie.user.mvp.presenter.ScanIdentifyCardPresenter

/**
 * <pre>
 *     desc   : 扫描身份证页面
 * </pre>
 */
class ScanIdentifyCardActivity : HLWBaseActivity<ScanIdentifyCardPresenter>(), ScanIdentifyCardContract.View {
    /**
     * Bound in initFindViewById; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iv_scan_back: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tv_album: TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerScanIdentifyCardComponent
            .builder()
            .appComponent(appComponent)
            .scanIdentifyCardModule(ScanIdentifyCardModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_identify_card
    }

    override fun initTitleBarView() {
        // The layout carries its own back arrow and title text, so the shared title bar is hidden.
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        // Views must be bound before the listeners below are attached, since the lateinit fields
        // are read right after.
        initFindViewById()
        initLoading()
        iv_scan_back.setOnClickListener {
            onBackPressed()
        }
        tv_album.setOnClickListener {
            // Safe call: if no presenter has been injected, the tap does nothing.
            mPresenter?.initPic()
        }
    }

    override fun setTitle(title: String) {
        tv_title.text = title
    }

    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }

    override fun showMessage(message: String) {
        ToastUtils.showShort(message)
    }

    private fun initFindViewById() {
        iv_scan_back = findViewById(R.id.iv_scan_back)
        tv_title = findViewById(R.id.tv_title)
        tv_album = findViewById(R.id.tv_album)
    }
}
