/*
 * Hosts the EEPay widget inside the wallet screen and wires it to the presenter. The widget's
 * callback turns "go to website" into an external-URL request and a withdraw amount into a
 * validation call. The presenter sends the wallet intro config back through showWalletIntro. Like
 * the Bobi page, it scrolls the host to the top when the keyboard opens and unregisters that
 * listener in onDestroy.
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
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.BindEEPayContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.presenter.BindEEPayPresenter
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity
import com.pelvitec.movie.pay.mvp.ui.widget.BindEEPayView

/**
 * 钱包页面EEPay的主页面
 */
class BindEEPayFragment : HLWBaseFragment<BindEEPayPresenter>(), BindEEPayContract.View, KeyboardUtils.OnSoftInputChangedListener {

    private lateinit var bee_pay_view: BindEEPayView
    private var walletNewActivity: WalletNewActivity? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        mPresenter = BindEEPayPresenter(HModel(), this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_bind_eepay, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.public_white))
        return view
    }

    override fun initWidget() {
        super.initWidget()

        initFindViewById()

        // This cast is non-null, so a missing or different host activity throws. It must come
        // before registration, which uses this reference.
        walletNewActivity = activity as WalletNewActivity
        KeyboardUtils.registerSoftInputChangedListener(walletNewActivity, this)

        bee_pay_view.setEePayViewCallback(object : BindEEPayView.EEPayViewCallback {
            override fun goEEPayWebsite() {
                mPresenter?.requestExternalPayUrl()
            }

            override fun onWithdraw(money: Int) {
                // The integer amount from the widget goes to payValidate before anything else.
                mPresenter?.payValidate(money)
            }
        })
    }



    override fun setData(data: Any?) {

    }

    override fun showWalletIntro(config: LiveConfigIncomep?) {
        // A null config is passed on to the widget unchanged.
        bee_pay_view.bindConfigData(config)
    }

    override fun onSoftInputChanged(height: Int) {
        // Only a positive height scrolls the host to the top.
        if (height > 0) {
            walletNewActivity?.scrollToTop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters with the same activity reference that initWidget used to register.
        KeyboardUtils.unregisterSoftInputChangedListener(walletNewActivity)
    }

    private fun initFindViewById() {
        bee_pay_view = findViewById(R.id.bee_pay_view)
    }

}
