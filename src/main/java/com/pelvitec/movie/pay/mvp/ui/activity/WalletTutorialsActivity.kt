/*
 * Builds a help screen for setting up a USDT wallet. When the base activity calls initWidget, the
 * views are bound first. Then four step pictures from PaymentTypep.getUsdtListData and a bundled
 * top banner are loaded through one HImageConfig. Last, two help lines are styled with
 * TextStyleUtils. setupActivityComponent has Dagger inject the presenter; this screen never calls
 * it.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerWalletTutorialsComponent
import com.pelvitec.movie.pay.di.module.WalletTutorialsModule
import com.pelvitec.movie.pay.mvp.contract.WalletTutorialsContract
import com.pelvitec.movie.pay.mvp.presenter.WalletTutorialsPresenter

/**
 * ARouter finds this screen by this path string, so callers that navigate by it break if it
 * changes.
 */
@Route(path = "/pay/WalletTutorialsActivity")
class WalletTutorialsActivity: HLWBaseActivity<WalletTutorialsPresenter>(),
    WalletTutorialsContract.View {
    /**
     * Every view field is lateinit and is set only in initFindViewById; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var iv_bg_view: SubsamplingScaleImageView
    private lateinit var tv_help1: TextView
    private lateinit var iv_bg_help1: BigImageView
    private lateinit var iv_bg_help2: BigImageView
    private lateinit var tv_help3: TextView
    private lateinit var iv_bg_help3: BigImageView
    private lateinit var iv_bg_help4: BigImageView
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects this activity's fields.
        DaggerWalletTutorialsComponent
            .builder()
            .appComponent(appComponent)
            .walletTutorialsModule(WalletTutorialsModule(this))
            .build()
            .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.pay_create_wallet_tips))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallettutorials
    }

    override fun initWidget() {
        super.initWidget()

        initFindViewById()

        val config = HImageConfig(this)
        val listView= arrayListOf<BigImageView>()

        // The order of these adds is the step order: the first URL from getUsdtListData lands in
        // iv_bg_help1.
        listView.add(iv_bg_help1)
        listView.add(iv_bg_help2)
        listView.add(iv_bg_help3)
        listView.add(iv_bg_help4)

        // The USDT help pictures fill the four views in step order; any beyond the fourth have no view.
        listView.zip(PaymentTypep.getUsdtListData()).forEach { (view, url) -> config.loadLargeImg(view, url) }

        // The banner comes from a bundled mipmap resource rather than a URL.
        config.loadLargeImg(iv_bg_view, R.mipmap.wd_usdt_step_top)

        val tips1 = "https://www.okx.com"
        val tips1_1 = getString(R.string.pay_usdt_help1)

        // tips1 is passed both as the styled phrase and as the page a tap opens in the in-app web
        // view.
        TextStyleUtils.setSelectStyleText(this, tips1_1, tips1, R.color.color_system1, tv_help1, {
            WebViewUtils.startNoParamsWebViewActivity(this, tips1, "")
        }, false)

        val tips3 = getString(R.string.pay_usdt_help3)
        val tips3_3 = getString(R.string.pay_trc20)

        // This line uses getSelectStyleText, so it gets styled text with no click action, unlike
        // tv_help1.
        tv_help3.text = TextStyleUtils.getSelectStyleText(this, tips3, tips3_3, R.color.color_system1)

    }

    private fun initFindViewById()
    {
        iv_bg_view = findViewById(R.id.iv_bg_view)
        tv_help1 = findViewById(R.id.tv_help1)
        iv_bg_help1 = findViewById(R.id.iv_bg_help1)
        iv_bg_help2 = findViewById(R.id.iv_bg_help2)
        tv_help3 = findViewById(R.id.tv_help3)
        iv_bg_help3 = findViewById(R.id.iv_bg_help3)
        iv_bg_help4 = findViewById(R.id.iv_bg_help4)
    }
}
