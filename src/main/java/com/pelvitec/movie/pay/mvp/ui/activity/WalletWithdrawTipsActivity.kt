/*
 * Builds a USDT help screen with more steps than the wallet tutorial. initWidget binds ten views,
 * then loads four step pictures from PaymentTypep.getUsdtListData and a bundled banner through one
 * HImageConfig. Five help lines are then styled with TextStyleUtils, and only the first has a tap
 * action. The views are lateinit and must be bound before any styling or loading reads them.
 * setupActivityComponent has Dagger inject the presenter, which the shown code never calls.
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
import com.pelvitec.movie.pay.di.component.DaggerWalletWithdrawTipsComponent
import com.pelvitec.movie.pay.di.module.WalletWithdrawTipsModule
import com.pelvitec.movie.pay.mvp.contract.WalletWithdrawTipsContract
import com.pelvitec.movie.pay.mvp.presenter.WalletWithdrawTipsPresenter

/**
 * The empty deprecation message gives callers a warning that names no replacement.
 */
@Deprecated("")
@Route(path = "/pay/WalletWithdrawTipsActivity")
class WalletWithdrawTipsActivity:HLWBaseActivity<WalletWithdrawTipsPresenter>(),
    WalletWithdrawTipsContract.View {

    /**
     * Every view field is lateinit and is set only in initFindViewById. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  iv_bg_view:SubsamplingScaleImageView

    private lateinit var  tv_help1:TextView
    private lateinit var  tv_help3:TextView

    private lateinit var  iv_bg_tips1:BigImageView
    private lateinit var  tv_help2:TextView
    private lateinit var  iv_bg_tips2:BigImageView
    private lateinit var  iv_bg_tips3:BigImageView
    private lateinit var  tv_help4:TextView
    private lateinit var  iv_bg_tips4:BigImageView
    private lateinit var  tv_help:TextView
    /**
     * Builds the Dagger component from the app-wide component and a module wrapping this view,
     * then injects this activity's fields.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWalletWithdrawTipsComponent
            .builder()
            .appComponent(appComponent)
            .walletWithdrawTipsModule(WalletWithdrawTipsModule(this))
            .build()
            .inject(this)
    }

    override fun initTitleBarView() {
        // The title string differs from the tutorial screen, though both screens use the same step
        // pictures.
        mTitleBarView.hasBackAndTitle(getString(R.string.pay_create_usdt))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_walletwithdrawtips
    }

    override fun initWidget() {
        super.initWidget()

        initFindViewById()

        val config = HImageConfig(this)
        val listView= arrayListOf<BigImageView>()

        // The order of these adds is the step order, so the first picture URL goes to iv_bg_tips1.
        listView.add(iv_bg_tips1)
        listView.add(iv_bg_tips2)
        listView.add(iv_bg_tips3)
        listView.add(iv_bg_tips4)

        val tpyeList = PaymentTypep.getUsdtListData()

        // The URL at index i goes to the view at the same index, so the list order from
        // getUsdtListData decides which step each picture shows.
        for (i in tpyeList.indices) {
            config.loadLargeImg(listView[i], tpyeList[i])
        }

        // This screen's banner is the bundled rchg_usdt_step_top resource, not the one the
        // tutorial screen uses.
        config.loadLargeImg(iv_bg_view, R.mipmap.rchg_usdt_step_top)

        val tips1 = "https://www.okx.com"
        val tips1_1 = resources.getString(R.string.pay_usdt_tips1)

        // Only this help line gets a click action. It opens tips1, the same string it styles, in
        // the in-app web view.
        TextStyleUtils.setSelectStyleText(this, tips1_1, tips1, R.color.color_system1, tv_help1, {
            WebViewUtils.startNoParamsWebViewActivity(this, tips1, "")
        }, true)

        val tips2 =  getString(R.string.pay_usdt_select_2)
        val tips2_2 =  resources.getString(R.string.pay_usdt_tips2)
        // A null click action means this line and the next two are only colored and do nothing
        // when tapped.
        TextStyleUtils.setSelectStyleText(this, tips2_2, tips2, R.color.color_system1, tv_help2, null, false)

        val tips3 = getString(R.string.pay_trc20)
        val tips3_3 =  resources.getString(R.string.pay_usdt_tips3)
        TextStyleUtils.setSelectStyleText(this, tips3_3, tips3, R.color.color_system1, tv_help3, null, false)

        val tips4 =  getString(R.string.pay_usdt_select_4)
        val tips4_4 =  resources.getString(R.string.pay_usdt_tips4)
        TextStyleUtils.setSelectStyleText(this, tips4_4, tips4, R.color.color_system1, tv_help4, null, false)

        val tv_1 =  getString(R.string.common_video)
        val tv_2 =  getString(R.string.pay_usdt_tips5)

        // The last line is styled with color_red instead of color_system1 and uses the
        // common_video string as its phrase.
        TextStyleUtils.setSelectStyleText(this, tv_2, tv_1, R.color.color_red, tv_help, null, true)


    }

    /**
     * All ten view fields must be set here before initWidget loads images or styles text into
     * them.
     */
    private fun initFindViewById(){
        iv_bg_view = findViewById(R.id.iv_bg_view)
        tv_help1 = findViewById(R.id.tv_help1)
        tv_help3 = findViewById(R.id.tv_help3)
        iv_bg_tips1 = findViewById(R.id.iv_bg_tips1)

        tv_help2 = findViewById(R.id.tv_help2)
        iv_bg_tips2 = findViewById(R.id.iv_bg_tips2)
        iv_bg_tips3 = findViewById(R.id.iv_bg_tips3)
        tv_help4 = findViewById(R.id.tv_help4)
        iv_bg_tips4 = findViewById(R.id.iv_bg_tips4)
        tv_help = findViewById(R.id.tv_help)
    }
}
