/*
 * Drives a wallet screen that switches between an unbound widget, whose text is sent to the
 * presenter's bindErc20, and a bound widget, whose amount is sent to the presenter's pay, as the
 * presenter's contract callbacks direct. It also listens for soft-keyboard height changes on the
 * host activity. Whenever the keyboard appears, it asks that activity to scroll to the top. The
 * host must be a WalletNewActivity. The keyboard listener is registered in initWidget and removed
 * in onDestroy. The lateinit widget fields are usable only after initWidget has looked them up.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.common.use.util.KeyboardUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerBindUsdtComponent
import com.pelvitec.movie.pay.di.module.BindUsdtModule
import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.presenter.BindUsdtPresenter
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity
import com.pelvitec.movie.pay.mvp.ui.widget.BindUsdtView
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindUsdtView

import org.simple.eventbus.EventBus

class BindUsdtFragment : HLWBaseFragment<BindUsdtPresenter>(), BindUsdtContract.View,
    KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Because this field is named activity, it hides the Fragment's own activity property inside
     * this class, which is why the host is read through getActivity() elsewhere.
     */
    private var activity:WalletNewActivity?=null
    private lateinit var ubu_usdt: UnBindUsdtView
    private lateinit var buv_usdt: BindUsdtView
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBindUsdtComponent//如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .bindUsdtModule(BindUsdtModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_bindusdt, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // getActivity()!! requires the fragment to be attached here, and the background is set
        // only after the base view has been created.
        contentLayout.setBackgroundColor(ContextCompat.getColor(getActivity()!!, R.color.public_white))
        return view
    }
    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this)
        // The cast lets a null host through as null, but any non-null host must be a
        // WalletNewActivity. This stored reference is both the target of scrollToTop and the one
        // onDestroy unregisters.
        activity=getActivity() as WalletNewActivity?
        initListener()
    }
    override fun onSoftInputChanged(height: Int) {
        // A positive height means the keyboard is showing, while zero leaves the scroll position
        // unchanged.
        if (height > 0) {
            activity?.scrollToTop()
        }
    }

    fun initListener() {
        buv_usdt.payOnClickListener = (object : BindUsdtView.PayOnClickListener {
            // Forwards the entered amount unchanged; any checks on it happen in the presenter or
            // the widget, not here.
            override fun payOnClick(money: String) {
                mPresenter?.pay(money)
            }
        })
        ubu_usdt.mOnClickListener = View.OnClickListener {
            mPresenter?.bindErc20(ubu_usdt.getUsdtText())
        }
    }

    override fun showBindErc(erc20Text: String?) {
        buv_usdt.visibility = (View.VISIBLE)
        ubu_usdt.visibility = (View.GONE)
        buv_usdt.setErcText(erc20Text)
        // Appends a full-width colon to the account label, e.g. the name string followed by "：".
        buv_usdt.setTextName(getString(R.string.pay_usdt_account_name) + "：")
    }

    override fun showUnBindErc() {
        buv_usdt.visibility = (View.GONE)
        ubu_usdt.visibility = (View.VISIBLE)
    }

    override fun setData(data: Any?) {

    }

    private fun initFindViewById() {
        buv_usdt = findViewById(R.id.buv_usdt) as BindUsdtView
        ubu_usdt = findViewById(R.id.ubu_usdt) as UnBindUsdtView
    }

    /**
     * The two fee setters feed different widgets: this Float goes to the bound view, while
     * setPayFree's String goes to the unbound view.
     */
    override fun setBindPayFree(text: Float) {
        buv_usdt.setPayFree(text)
    }

    override fun setPayFree(text: String) {
        ubu_usdt.setPayFree(text)
    }

    override fun setLiveConfig(liveConfigIncomep: LiveConfigIncomep?) {
        val usdt = liveConfigIncomep?.usdt
        buv_usdt.setLiveConfigIncomep(liveConfigIncomep)
        // A null config or a null usdt entry makes each bound fall back to 0, so with no data the
        // call is setMinAndMax(0, 0, 0).
        buv_usdt.setMinAndMax(
            usdt?.realMinAmount ?: 0, usdt?.realMaxAmount ?: 0
            ,usdt?.realCardinalNumber ?: 0)
        // The pay time, or 0 when absent, is formatted by TimesUtils.getYMDTime and substituted
        // into the pay_withdraw_tips string, and setTips4Text then receives the same raw value.
        buv_usdt.setPayBtnText(
            String.format(getString(R.string.pay_withdraw_tips), TimesUtils.getYMDTime(usdt?.realPayTime ?: 0)
            )
        )
        buv_usdt.setTips4Text(usdt?.realPayTime ?:0)

    }

    override fun setUnBindTips(time: Long) {
        ubu_usdt.setTips2Text(time)
    }


    override fun setCaseInSuccess() {
        // Posts true under the tag my_balance on the default EventBus, so subscribers for that tag
        // can refresh the balance.
        EventBus.getDefault().post(true, "my_balance")
    }

    override fun initWalletTips(data: DepositHelp?) {
        ubu_usdt.initWalletTips(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters using the stored activity rather than calling getActivity() again, so it
        // removes the same host that initWidget registered.
        KeyboardUtils.unregisterSoftInputChangedListener(activity)
    }


}
