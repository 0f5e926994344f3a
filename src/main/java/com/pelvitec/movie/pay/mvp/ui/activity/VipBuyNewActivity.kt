/*
 * Hosts one of two purchase fragments, chosen from the "type" extra, inside ll_fragment. The
 * launching extras are passed on as the fragment's arguments with is_activity set to true. If the
 * FragmentManager already holds a restored purchase fragment in the container, that instance is
 * kept and nothing new is added.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerVipBuyNewComponent
import com.pelvitec.movie.pay.di.module.VipBuyNewModule
import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract
import com.pelvitec.movie.pay.mvp.presenter.VipBuyNewPresenter
import com.pelvitec.movie.pay.mvp.ui.fragment.SVipBuyFragment
import com.pelvitec.movie.pay.mvp.ui.fragment.VipBuyNewFragment
import com.pelvitec.movie.pay.mvp.ui.fragment.WalletBuyFragment

@Route(path = "/pay/VipBuyNewActivity")
class VipBuyNewActivity : HLWBaseActivity<VipBuyNewPresenter>(), VipBuyNewContract.View {

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVipBuyNewComponent.builder()
                .appComponent(appComponent)
                .vipBuyNewModule(VipBuyNewModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_buy_new
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun killMyself() {
        finish()
    }

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    lateinit var vipBuyFragment: SVipBuyFragment

    fun initView() {
        val bundle = intent.extras
        // type is null when there are no extras; since null is not 4, that case picks
        // VipBuyNewFragment, as does any other value such as 1, while 4 picks WalletBuyFragment.
        val type = bundle?.getInt("type")

        if (type != 4) {
            vipBuyFragment = VipBuyNewFragment()
        } else {
            vipBuyFragment = WalletBuyFragment()
        }
        // bundle!! throws when the activity was started without extras, so callers must always
        // pass a bundle.
        bundle!!.putBoolean("is_activity", true)
        vipBuyFragment.arguments = bundle

        val fm = supportFragmentManager
        // After recreation the restored fragment is reused and the newly built one is dropped, so
        // a second copy is never stacked in ll_fragment.
        val restored = fm.findFragmentById(R.id.ll_fragment)
        if (restored is SVipBuyFragment) {
            vipBuyFragment = restored
            return
        }
        val tm = fm.beginTransaction()

        // add followed by show places the fragment and makes sure it is visible.
        tm.add(R.id.ll_fragment, vipBuyFragment)
        tm.show(vipBuyFragment)
        tm.commitAllowingStateLoss()
    }


}
