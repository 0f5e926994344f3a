/*
 * Hosts a screen that switches between two widgets: an unbound view, whose text is sent to the
 * presenter's bindErc20, and a bound view, whose pay click sends an amount to the presenter's pay.
 * The injected presenter drives the screen through the contract callbacks. showBindErc and
 * showUnBindErc pick the visible widget, setLiveConfig and setUsdtRate fill it in, and
 * setCaseInSuccess broadcasts a balance event. Both widget fields are lateinit and are assigned
 * only in initWidget, so each callback that touches them needs initWidget to have run first.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerBindFlashUsdtComponent
import com.pelvitec.movie.pay.di.module.BindFlashUsdtModule
import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.presenter.BindFlashUsdtPresenter
import com.pelvitec.movie.pay.mvp.ui.widget.BindFlashUsdtView
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindFlashUsdtView

import org.simple.eventbus.EventBus

class BindFlashUsdtFragment : HLWBaseFragment<BindFlashUsdtPresenter>(),
    BindFlashUsdtContract.View {
    /**
     * Visible only while unbound; its current text is what bindErc20 receives when it is clicked.
     */
    private lateinit var ubuf_usdt: UnBindFlashUsdtView
    private lateinit var buvf_usdt: BindFlashUsdtView
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBindFlashUsdtComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .bindFlashUsdtModule(BindFlashUsdtModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_bind_flash_usdt, container, false)
    }

    override fun initTitleBarView() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        activity?.let {
            // The recolor runs after the base onCreateView has produced the view, and
            // activity?.let skips it when no activity is attached.
            contentLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.public_white))
        }
        return view
    }

    override fun initWidget() {
        super.initWidget()
        // The order matters because initListener dereferences both lateinit views, and Kotlin
        // throws UninitializedPropertyAccessException if they have not been looked up yet.
        initFindViewById()
        initListener()
    }

    /**
     * Makes the bound widget the only visible one, then fills it, appending a full-width colon to
     * the account label, e.g. the name string followed by "：".
     */
    override fun showBindErc(erc20Text: String?) {
        buvf_usdt.visibility = (View.VISIBLE)
        ubuf_usdt.visibility = (View.GONE)
        buvf_usdt.setErcText(erc20Text)
        buvf_usdt.setTextName(getString(R.string.pay_usdt_account_name) + "：")
    }

    override fun setUsdtRate(rate: Double) {
        buvf_usdt.setTextExchangeName(rate)
    }

    override fun showUnBindErc() {
        buvf_usdt.visibility = (View.GONE)
        ubuf_usdt.visibility = (View.VISIBLE)
    }

    override fun setData(data: Any?) {

    }

    fun initListener() {
        buvf_usdt.payOnClickListener = (object : BindFlashUsdtView.PayOnClickListener {
            override fun payOnClick(money: String?) {
                mPresenter?.pay(money)
            }
        })
        ubuf_usdt.mOnClickListener = View.OnClickListener {
            mPresenter?.bindErc20(ubuf_usdt.getUsdtText())
        }
    }

    /**
     * The show flag selects the target: true sends the config to the bound view, false to the
     * unbound view, and the other view is left untouched.
     */
    override fun setLiveConfig(mUsdtConfigp: LiveConfigIncomep?, show: Boolean) {
        if (show) {
            buvf_usdt.setLiveConfigIncomep(mUsdtConfigp)
        } else {
            ubuf_usdt.setLiveConfigIncomep(mUsdtConfigp)
        }
    }

    override fun setCaseInSuccess() {
        // Posts the value true under the tag my_balance on the default EventBus, so only
        // subscribers for that tag receive it.
        EventBus.getDefault().post(true, "my_balance")
    }

    override fun initWalletTips(depositHelp: DepositHelp?) {
        ubuf_usdt.initWalletTips(depositHelp)
    }

    private fun initFindViewById() {
        ubuf_usdt = findViewById(R.id.ubuf_usdt) as UnBindFlashUsdtView
        buvf_usdt = findViewById(R.id.buvf_usdt) as BindFlashUsdtView
    }

}
