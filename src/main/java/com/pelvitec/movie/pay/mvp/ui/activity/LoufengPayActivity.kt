/*
 * Shows a payment confirmation screen whose content is VipPayFragment. Dagger injects the
 * presenter first, the title bar gets a back button, a title and a right-hand text link to the
 * recharge record screen, and initWidget places the fragment. The fragment receives the launching
 * intent's extras with a "type" of 5 added, so whatever the caller passed reaches the fragment
 * along with that key.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerLoufengPayComponent
import com.pelvitec.movie.pay.di.module.LoufengPayModule
import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract
import com.pelvitec.movie.pay.mvp.presenter.LoufengPayPresenter
import com.pelvitec.movie.pay.mvp.ui.fragment.VipPayFragment

@Route(path = "/pay/LoufengPayActivity")
class LoufengPayActivity : HLWBaseActivity<LoufengPayPresenter>(), LoufengPayContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoufengPayComponent.builder().appComponent(appComponent).loufengPayModule(
            LoufengPayModule(this)
        ).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loufeng_pay
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt("确认支付", "充值记录")
        mTitleBarView.chooseWhiteTheme()
    }

    override fun onRightTitleClick() {
        StartActivityUtils.payChargeRecord()
    }

    override fun initWidget() {
        initFragment()
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val vipStep1 = VipPayFragment()
        val bundle = intent.extras
        // If the activity was started without extras, bundle is null, the put is skipped and the
        // fragment gets null arguments, so it never sees type 5.
        bundle?.putInt("type", 5)
        vipStep1.arguments = bundle
        // replace removes whatever sits in rl_fragment and adds this fragment under tag "content";
        // commitAllowingStateLoss lets the commit run even if the activity state has already been
        // saved.
        transaction.replace(R.id.rl_fragment, vipStep1, "content").commitAllowingStateLoss()
    }


    override fun killMyself() {
        finish()
    }
}
