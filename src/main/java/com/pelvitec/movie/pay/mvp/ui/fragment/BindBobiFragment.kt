/*
 * Lets the user pay with or bind a Bobi address inside the wallet screen. The presenter decides
 * which state applies and calls showBindBobi or showUnBindBobi, which each show one of the two
 * widgets and hide the other. Clicks on those widgets go back to the presenter as pay or bindBobi
 * requests. Soft-keyboard changes scroll the host WalletNewActivity to the top. A successful
 * cash-in is broadcast on EventBus.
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
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.contract.BindBobiContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig
import com.pelvitec.movie.pay.mvp.presenter.BindBobiPresenter
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity
import com.pelvitec.movie.pay.mvp.ui.widget.BindBobiView
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindBobiView
import org.simple.eventbus.EventBus

class BindBobiFragment : HLWBaseFragment<BindBobiPresenter>(), BindBobiContract.View,
    KeyboardUtils.OnSoftInputChangedListener {
    private lateinit var buv_usdt: BindBobiView
    private lateinit var ubu_usdt: UnBindBobiView
    /**
     * This host reference is cached in initWidget and reused in onDestroy to unregister the
     * keyboard listener.
     */
    private var activity: WalletNewActivity? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The presenter is built directly with a new HModel and this fragment as its view.
        mPresenter = BindBobiPresenter(HModel(), this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_bind_bobi, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.public_white))

        return view
    }

    override fun initWidget() {
        super.initWidget()
        // The views must be looked up before initListener, which dereferences both lateinit
        // widgets.
        initFindViewById()
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this)
        // The nullable cast gives null when there is no activity, but any host that is not a
        // WalletNewActivity throws.
        activity = getActivity() as WalletNewActivity?
        this.initListener()

    }

    fun initListener() {
        val fragment = this
        buv_usdt.payOnClickListener = (object : BindBobiView.PayOnClickListener {
            override fun payOnClick(money: String) {
                fragment.mPresenter?.pay(money)
            }
        })

        ubu_usdt.mOnClickListener = (View.OnClickListener {
            // The address is read from the input at click time, not when the listener is set.
            fragment.mPresenter?.bindBobi(ubu_usdt.getInputBobiAdr())
        })
    }

    /**
     * Showing the bound widget and hiding the unbound one keeps exactly one of them visible. The
     * bound widget then gets the address, the label, the pay config with the download value, and
     * the fee.
     */
    override fun showBindBobi(bobiAdr: String?, payConfig: PayConfig, fee: String, bobiDownload: String) {
        ubu_usdt.visibility = View.GONE
        buv_usdt.visibility = View.VISIBLE
        buv_usdt.setBobiAdr(bobiAdr)
        buv_usdt.setTextName(this.getString(R.string.pay_bobi_adr))
        buv_usdt.bindPayConfig(payConfig,bobiDownload)
        buv_usdt.setPayFree(fee)
    }

    override fun showUnBindBobi(payConfig: PayConfig,fee: String, bobiDownload: String) {
        buv_usdt.visibility = View.GONE
        ubu_usdt.visibility = View.VISIBLE
        ubu_usdt.bindPayConfig(payConfig,bobiDownload)
        ubu_usdt.setPayFree(fee)
    }

    override fun initWalletTips(data: DepositHelp?) {

    }

    override fun setData(data: Any?) {
    }

    /**
     * Only the bound widget receives this config.
     */
    override fun setLiveConfig(liveConfigIncomep: LiveConfigIncomep?) {
        buv_usdt.setLiveConfigIncomep(liveConfigIncomep)
    }

    override fun setCaseInSuccess() {
        // Posts true under the tag "my_balance" so that balance subscribers can react.
        EventBus.getDefault().post(true, "my_balance")
    }

    override fun onSoftInputChanged(height: Int) {
        // Only a positive height, meaning the keyboard is open, triggers the scroll. A height of 0
        // does nothing.
        if (height > 0) {
            activity?.scrollToTop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(activity)
    }

    private fun initFindViewById() {
        buv_usdt = findViewById(R.id.buv_usdt)
        ubu_usdt = findViewById(R.id.ubu_usdt)

    }
}
