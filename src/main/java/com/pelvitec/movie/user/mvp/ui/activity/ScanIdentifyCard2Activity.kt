/*
 * Scans an identity card through a ZXQRCtl that drives a camera SurfaceView and a ViewfinderView,
 * and it can also pick an image from the album. The presenter is built by hand in
 * setupActivityComponent instead of through a Dagger component. initWidget binds the views, picks
 * the title from an intent flag, and starts the scanner. onResume, onPause and onDestroy forward
 * to the scanner before calling the base class.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.ScanLoginView
import com.pelvitec.movie.user.mvp.presenter.ScanLogin2Presenter
import com.pelvitec.movie.user.mvp.utils.ZXQRCtl

import org.dync.zxinglibrary.view.ViewfinderView

/**
 * 扫描身份证
 */
@Route(path = "/user/ScanIdentifyCardActivity")
class ScanIdentifyCard2Activity : HLWBaseActivity<ScanLogin2Presenter>(), ScanLoginView {

    /**
     * Stays false unless the intent carries "is_identify_card_login" as true, and here it only
     * chooses the title text.
     */
    private var isIdentify = false

    private lateinit var iv_scan_back: ImageView
    private lateinit var surface_view: SurfaceView
    private lateinit var tv_album: TextView
    private lateinit var tv_title: TextView
    private lateinit var viewfinder_view: ViewfinderView

    /**
     * Created with the activity and held for its whole life so the lifecycle callbacks reach the
     * same scanner instance.
     */
    private var mZXQRCtl = ZXQRCtl()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter gets a new HModel and this activity as its ScanLoginView, and no injection
        // happens.
        mPresenter = ScanLogin2Presenter(HModel(), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_identify_card2
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()

        val intent = intent
        // A null intent makes the !! throw, and when the extra is absent the title keeps its
        // layout text.
        if (intent?.hasExtra("is_identify_card_login")!!) {
            isIdentify = intent.getBooleanExtra("is_identify_card_login", false)
            if (isIdentify) {
                tv_title.text = hActivity.getString(R.string.user_login_identify_card)
            } else {
                tv_title.text = hActivity.getString(R.string.user_identify_card_find)
            }
        }

        iv_scan_back.setOnClickListener { onBackPressed() }

        // Must come after initFindViewById because it takes the bound surface and viewfinder
        // views.
        mZXQRCtl.initQR(this, surface_view, viewfinder_view, 1, this)

        // The album picker passes the same 1 that initQR received, with this activity as the
        // context.
        tv_album.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View) {
                mZXQRCtl.chooseAlbum(1, this@ScanIdentifyCard2Activity)
            }
        })
    }

    override fun onResume() {
        // The scanner resumes before the base class, and the viewfinder is made visible again on
        // every resume.
        mZXQRCtl.onScanResume()
        super.onResume()
        viewfinder_view.visibility = View.VISIBLE
    }

    override fun onPause() {
        // The scanner pauses before the base class pauses the activity.
        mZXQRCtl.onScanPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Scanner resources are released before the base class destroys the activity.
        mZXQRCtl.onScanDestroy()
        super.onDestroy()
    }

    private fun initFindViewById() {
        iv_scan_back = findViewById(R.id.iv_scan_back)
        surface_view = findViewById(R.id.surface_view)
        tv_album = findViewById(R.id.tv_album)
        tv_title = findViewById(R.id.tv_title)
        viewfinder_view = findViewById(R.id.viewfinder_view)
    }
}
