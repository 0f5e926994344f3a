/*
 * Shows one of two bank views for the wallet: a form for linking a bank, or a bound-bank view for
 * withdrawing money. The presenter's callbacks choose which one is visible. initWidget finds both
 * views, keeps the host WalletNewActivity and starts listening for keyboard changes. It then wires
 * the click handlers that send bind and pay requests to the presenter. After a successful bind,
 * the fragment asks the presenter for the bind info again. The keyboard listener registered in
 * initWidget is removed in onDestroy.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import com.pelvitec.movie.commonservice.pay.bean.BankInfop
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.use.util.KeyboardUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseFragment
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerBindVNBankComponent
import com.pelvitec.movie.pay.di.module.BindVNBankModule
import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep
import com.pelvitec.movie.pay.mvp.presenter.BindVNBankPresenter
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity
import com.pelvitec.movie.pay.mvp.ui.widget.BindVNBankView
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindVNBankView
import org.simple.eventbus.EventBus

class BindVNBankFragment : HLWBaseFragment<BindVNBankPresenter>(), BindVNBankContract.View, UnBindVNBankView.OnScrollToTopListener, KeyboardUtils.OnSoftInputChangedListener {
    private lateinit var ubk_bank: UnBindVNBankView
    private lateinit var bbk_bank: BindVNBankView

    /**
     * Stays null until initWidget runs, so any scroll request made before then does nothing.
     */
    private var activity: WalletNewActivity? = null
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerBindVNBankComponent
                .builder()
                .appComponent(appComponent)
                .bindVNBankModule(BindVNBankModule(this))
                .build()
                .inject(this)
    }

    /**
     * Must run after initFindViewById, because both lateinit views are read here.
     */
    fun initBankView() {

        ubk_bank.onScrollTopListener = this
        ubk_bank.setPayClickListener {
            mPresenter?.setBindBankInfo(ubk_bank.bankInfo)
        }
        bbk_bank.setPayOnClickListener(object : BindVNBankView.PayOnClickListener {
            override fun payOnClick(money: String) {
                // orEmpty turns a null bank name or account into an empty string before it is
                // passed to pay.
                mPresenter?.pay(money, bbk_bank.getBankName().orEmpty(), bbk_bank.getBinkAccount().orEmpty())
            }

        })

    }

    /**
     * Keeps exactly one view visible: show=true makes the bound view visible and hides the form,
     * and show=false does the reverse.
     */
    fun showBindBankView(show: Boolean) {
        bbk_bank.visibility = if (show) View.VISIBLE else View.GONE
        ubk_bank.visibility = if (!show) View.VISIBLE else View.GONE

    }

    override fun scrollTop() {
        activity?.scrollToTop()
    }

    override fun onSoftInputChanged(height: Int) {
        // The scroll happens only when the keyboard opens; a height of 0 (keyboard closed) is
        // ignored.
        if (height > 0) {
            activity?.scrollToTop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initWidget.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity())
    }

    override fun setData(data: Any?) {

    }

    override fun setData(listps: List<BankInfop>) {
        ubk_bank.setList(listps)//绑定银行
    }

    override fun bindSuccess() {
        showMessage(getString(R.string.pay_bank_bind_success))
        // Asks for the bind info again so that showBindBank or showUnBindBank can switch the view.
        mPresenter?.getBindBankInfo()
    }

    override fun showBindBank(bindBankAlipayInfop: BindBankAlipayInfop) {
        showBindBankView(true)
        bbk_bank.setBindBankData(bindBankAlipayInfop)
    }

    override fun showUnBindBank() {
        showBindBankView(false)
        // The form needs the bank list, which is loaded only when the unbound state is shown.
        mPresenter?.allBankCountry()
    }

    override fun setBindInfo(result: LiveConfigIncomep) {
        bbk_bank.setIncomeInfo(result)
    }

    override fun setCaseInSuccess() {
        // Sends true under the "my_balance" tag to any EventBus subscribers.
        EventBus.getDefault().post(true, "my_balance");

    }

    private fun initFindViewById() {
        ubk_bank = findViewById(R.id.ubk_bank)
        bbk_bank = findViewById(R.id.bbk_bank)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_bind_vnbank, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        contentLayout.setBackgroundColor(resources.getColor(R.color.public_white))
        return onCreateView
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // The host must be a WalletNewActivity; any other host makes this cast throw.
        activity = getActivity() as WalletNewActivity
        KeyboardUtils.registerSoftInputChangedListener(activity, this)
        initBankView()
    }

    override fun initTitleBarView() {

    }
}
