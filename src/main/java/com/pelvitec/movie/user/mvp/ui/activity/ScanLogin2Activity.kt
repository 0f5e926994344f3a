/*
 * Scan-to-login screen that runs a QR scanner through ZXQRCtl on the layout's surface and
 * viewfinder views, with an option to pick an image from the album instead. The presenter is built
 * by hand with a new HModel rather than injected. initWidget fills and shows or hides the tip
 * texts from the session brand, then starts the scanner. The lifecycle callbacks forward resume,
 * pause and destroy to the same ZXQRCtl instance, and a result for request code 33052 becomes a
 * token-bind call on the controller's user QR controller.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.ScanLoginView
import com.pelvitec.movie.user.mvp.presenter.ScanLogin2Presenter
import com.pelvitec.movie.user.mvp.utils.ZXQRCtl
import org.dync.zxinglibrary.view.ViewfinderView

/**
 * <pre>
 *     desc   : 扫码登录页面
 * </pre>
 */
@Route(path = "/user/ScanLoginActivity")
class ScanLogin2Activity : HLWBaseActivity<ScanLogin2Presenter>(), ScanLoginView {
    private lateinit var iv_scan_back: ImageView
    private lateinit var tv_up_tips: TextView
    private lateinit var tv_up_tips1: TextView
    private lateinit var tv_up_tips2: TextView
    private lateinit var tv_album: TextView
    private lateinit var surface_view: SurfaceView
    private lateinit var viewfinder_view: ViewfinderView

    /**
     * Single scanner controller shared by initWidget, the album click, the result handler and
     * every lifecycle callback.
     */
    private var mZXQRCtl = ZXQRCtl()

    override fun setupActivityComponent(appComponent: AppComponent) {
        mPresenter = ScanLogin2Presenter(HModel(), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login2
    }

    override fun initTitleBarView() {
        mTitleBarView?.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // Brand fields feed the tips; a null brand leaves appName null and also skips the
        // PC-domain text below.
        val sessionBrand = SessionManager.getDefault().sessionBrand
        val appName = sessionBrand?.name
        tv_up_tips.text = String.format(getString(R.string.user_scan_login_sys), appName)
        val likeNamePC = SessionManager.getDefault().sessionBrand?.webUpVideoDomain
        // tv_up_tips2 keeps its layout text when the domain is null or empty.
        if (likeNamePC != null && likeNamePC.isNotEmpty()) {
            tv_up_tips2.text = String.format(getString(R.string.user_scan_login_pc_sys), 	likeNamePC)
        }
        // Tips are hidden only when a brand exists and its video-upload flag is false; with no
        // brand they stay visible.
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
        // Started only after the views are bound; the same value 2 is passed to chooseAlbum below.
        mZXQRCtl.initQR(this, surface_view, viewfinder_view, 2, this)
        tv_album.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                mZXQRCtl.chooseAlbum(2, this@ScanLogin2Activity)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 33052 is handled; any other request code, and any result code other
        // than OK or CANCELED, is ignored.
        when (requestCode) {
            33052 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        //跟扫码绑定
                        if (data == null) {
                            ToastUtils.showShort(getString(R.string.user_login_cancel))
                            return
                        }
                        // A missing extra reads as -1, so only actions 1 and 0 trigger a bind; any
                        // other value does nothing.
                        val action = data.getIntExtra("action", -1)
                        if (action == 1) {
                            mZXQRCtl.getmUserQRCtl().upVideoLoginTokenBind(1, this)
                        } else if (action == 0) {
                            mZXQRCtl.getmUserQRCtl().upVideoLoginTokenBind(0, this)
                        }
                    }
                    RESULT_CANCELED ->
                        ToastUtils.showShort(getString(R.string.user_login_cancel))
                }
            }
        }
    }

    override fun onResume() {
        // The controller is resumed before the base class, and the viewfinder is made visible
        // again on every resume.
        mZXQRCtl.onScanResume()
        super.onResume()
        viewfinder_view.visibility = View.VISIBLE
    }

    override fun onPause() {
        mZXQRCtl.onScanPause()
        super.onPause()
    }

    override fun onDestroy() {
        mZXQRCtl.onScanDestroy()
        super.onDestroy()
    }


    private fun initFindViewById() {
        iv_scan_back = findViewById(R.id.iv_scan_back)
        tv_up_tips = findViewById(R.id.tv_up_tips)
        tv_up_tips1 = findViewById(R.id.tv_up_tips1)
        tv_up_tips2 = findViewById(R.id.tv_up_tips2)
        tv_album = findViewById(R.id.tv_album)
        surface_view = findViewById(R.id.surface_view)
        viewfinder_view = findViewById(R.id.viewfinder_view)

    }
}
