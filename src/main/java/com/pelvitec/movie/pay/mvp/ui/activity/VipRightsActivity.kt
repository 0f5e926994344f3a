/*
 * Shows a single large image describing VIP rights, with a custom StatusBar in place of the base
 * title bar. initWidget looks up the views, makes the status bar immersive, wires its left button
 * to back navigation, and loads the image address taken from the current session's brand data
 * through HImageConfig.loadLargeImg.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.github.piasy.biv.view.BigImageView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerVipRightsComponent
import com.pelvitec.movie.pay.di.module.VipRightsModule
import com.pelvitec.movie.pay.mvp.contract.VipRightsContract
import com.pelvitec.movie.pay.mvp.presenter.VipRightsPresenter

@Route(path = "/pay/VipRightsActivity")
class VipRightsActivity : HLWBaseActivity<VipRightsPresenter>(), VipRightsContract.View {

    private lateinit var sb_title: StatusBar
    private lateinit var biv_pic: BigImageView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVipRightsComponent.builder()
                .appComponent(appComponent)
                .vipRightsModule(VipRightsModule(this))
                .build()
                .inject(this)
    }


    override fun initTitleBarView() {
        // The base title bar is hidden because the layout's own StatusBar serves as the header.
        mTitleBarView.hasNoTitle()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_viprights
    }


    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // setImmersive is called with this activity so the bar can adjust the window for an
        // immersive header.
        sb_title.setImmersive(this)
        // The left button goes through onBackPressed, so it behaves exactly like the system back
        // key.
        sb_title.setLeftOnClickListener {
            onBackPressed()
        }
        val imgConfig = HImageConfig(this)


        // If the session has no brand or the brand has no rights value, orEmpty passes an empty
        // string instead of null to loadLargeImg.
        imgConfig.loadLargeImg(biv_pic,SessionManager.getDefault().getSessionBrand()?.getVipRights().orEmpty())
    }


    /**
     * Must run before sb_title or biv_pic is read, because both are lateinit and would throw.
     */
    private fun initFindViewById() {
        sb_title = findViewById<StatusBar>(R.id.sb_title)
        biv_pic = findViewById<BigImageView>(R.id.biv_pic)
    }
}
